/*
 * Shows a screen whose toolbar acts as the action bar, titled from a string resource, and fills
 * its content container with a LayoutFactory fragment created with argument 1.
 */
package com.pelneza.mp3batakkaro;

import androidx.appcompat.app.ActionBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import activities.LayoutFactory;

public class Privacy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427365);

        Toolbar topToolbar = (Toolbar) this.findViewById(2131231174);
        // The toolbar is installed as the action bar first, so getSupportActionBar() below returns
        // this toolbar's bar.
        this.setSupportActionBar(topToolbar);

        // The navigation icon calls onNavigateUp, the same path as the up arrow enabled below.
        topToolbar.setNavigationOnClickListener(view -> onNavigateUp());
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar may return null, so the title and up arrow are set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(2131689639);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A saved state means the fragment manager has already restored the fragment, so replacing
        // it again would only discard and rebuild it.
        if (savedInstanceState == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            LayoutFactory simpleFragment = new LayoutFactory(1);
            ft.replace(2131230867, simpleFragment, null);
            ft.commit();
        }
    }
}
