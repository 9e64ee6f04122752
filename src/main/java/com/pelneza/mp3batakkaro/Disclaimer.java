package com.pelneza.mp3batakkaro;

import X.a_2;
import X.u_2;

import J0.f_2;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import activities.LayoutFactory;

import g.i_2;

public class Disclaimer extends i_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_container);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        H(toolbar);

        toolbar.setNavigationOnClickListener(
                view -> onNavigateUp()
        );

        f_2 actionBar = r();
        if (actionBar != null) {
            actionBar.f0(R.string.disclaimer_app);
            actionBar.Z(true);
        }

        // Fragment
        if (savedInstanceState == null) {
            // Runs only on a fresh start. After recreation savedInstanceState is non-null and this
            // step is skipped, so the content added before is not added a second time.
            u_2 fm = s();
            a_2 transaction = new a_2(fm);
            transaction.e(R.id.content_frame, new LayoutFactory(0), null);
            transaction.d(false);
        }
    }
}
