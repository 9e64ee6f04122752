package com.pelneza.mp3batakkaro;

import appbar.AppBar;

import fragments.FragmentHost;
import fragments.TransactionRecord;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import base.NavigationClickListener;

import activities.LayoutFactory;

public class TermAndCon extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427367);

        // The toolbar must be set as the action bar before getCompatActionBar() is read below.
        Toolbar topToolbar = (Toolbar) this.findViewById(2131231174);
        this.setCompatActionBar(topToolbar);

        topToolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));
        AppBar actionBar = this.getCompatActionBar();
        if (actionBar != null) {
            actionBar.setTitle(2131689641);
            actionBar.setHomeAsUpEnabled(true);
        }

        // Skipped on recreation, when savedInstanceState is non-null, so the fragment is not
        // placed twice.
        if (savedInstanceState == null) {
            FragmentHost fm = this.getCompatFragmentManager();
            TransactionRecord ft = new TransactionRecord(fm);
            LayoutFactory simpleFragment = new LayoutFactory(2);
            ft.replace(2131230867, simpleFragment, null);
            ft.commit(false);
        }
    }
}
