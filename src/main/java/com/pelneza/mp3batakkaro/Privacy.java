package com.pelneza.mp3batakkaro;

import appbar.AppBar;

import fragments.FragmentHost;
import fragments.TransactionRecord;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import base.NavigationClickListener;

import activities.LayoutFactory;

public class Privacy extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427365);

        Toolbar topToolbar = (Toolbar) this.findViewById(2131231174);
        // The toolbar is installed as the action bar first, so getCompatActionBar() below returns
        // this toolbar's bar.
        this.setCompatActionBar(topToolbar);

        topToolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));
        AppBar actionBar = this.getCompatActionBar();
        if (actionBar != null) {
            actionBar.setTitle(2131689639);
            actionBar.setHomeAsUpEnabled(true);
        }

        // The fragment is placed only on first creation. On recreation the saved state is non-null
        // and no second copy is added.
        if (savedInstanceState == null) {
            FragmentHost fm = this.getCompatFragmentManager();
            TransactionRecord ft = new TransactionRecord(fm);
            LayoutFactory simpleFragment = new LayoutFactory(1);
            ft.replace(2131230867, simpleFragment, null);
            ft.commit(false);
        }
    }
}
