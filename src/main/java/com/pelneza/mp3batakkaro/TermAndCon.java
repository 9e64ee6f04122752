/*
 * Shows a screen whose toolbar serves as the action bar, with a title from a string resource, and
 * places a LayoutFactory fragment created with argument 2 into the content container on first
 * creation.
 */
package com.pelneza.mp3batakkaro;

import androidx.appcompat.app.ActionBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import activities.LayoutFactory;

public class TermAndCon extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427367);

        // The toolbar must be set as the action bar before getSupportActionBar() is read below.
        Toolbar topToolbar = (Toolbar) this.findViewById(2131231174);
        this.setSupportActionBar(topToolbar);

        // Tapping the navigation icon calls onNavigateUp, matching the up arrow enabled below.
        topToolbar.setNavigationOnClickListener(view -> onNavigateUp());
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, in which case the title and up arrow are skipped.
        if (actionBar != null) {
            actionBar.setTitle(2131689641);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On re-creation the fragment manager restores the existing fragment, so the transaction
        // runs only on first creation.
        if (savedInstanceState == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            LayoutFactory simpleFragment = new LayoutFactory(2);
            ft.replace(2131230867, simpleFragment, null);
            ft.commit();
        }
    }
}
