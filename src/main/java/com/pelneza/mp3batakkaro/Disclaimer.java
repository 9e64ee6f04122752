/*
 * Shows a screen with a toolbar titled by the disclaimer_app string, whose navigation button calls
 * onNavigateUp, and fills content_frame with a LayoutFactory fragment built with 0.
 */
package com.pelneza.mp3batakkaro;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import activities.LayoutFactory;


public class Disclaimer extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_container);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(
                view -> onNavigateUp()
        );

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.disclaimer_app);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fragment
        if (savedInstanceState == null) {
            // The fragment is added only on a fresh start; after re-creation the fragment manager
            // restores the one already in content_frame, and adding again would stack a second
            // copy.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.content_frame, new LayoutFactory(0), null);
            transaction.commit();
        }
    }
}
