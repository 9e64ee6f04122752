/*
 * Starts a countdown shown in a text view, requests consent, and starts a background init thread
 * at once when ads can already be requested. The adsStarted flag is tested and set in one atomic
 * step, so this path starts the thread only if no earlier path claimed the flag.
 */
package com.pelneza.mp3batakkaro;

import app.core.ViewCallbackDispatcher;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import activities.ConsentManager;
import activities.SplashCountdownTimer;
import activities.SplashInitRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity
{

    public ConsentManager consentManager;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public long secondsLeft;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427366);
        final TextView countdownText = (TextView)this.findViewById(2131231169);
        new SplashCountdownTimer(this, countdownText).start();
        (this.consentManager = ConsentManager.getInstance(this.getApplicationContext())).requestConsentInfo(this, new ViewCallbackDispatcher(10, this));
        // canRequestAds is read right after the request is issued, so it reflects the consent
        // state known at that moment; getAndSet(true) claims the flag even when it was already
        // set.
        if (this.consentManager.consentInfo.canRequestAds() && !this.adsStarted.getAndSet(true)) {
            new Thread(new SplashInitRunnable(this, 0)).start();
        }
    }
}
