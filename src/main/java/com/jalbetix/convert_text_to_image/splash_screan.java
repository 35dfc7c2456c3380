/*
 * Shows a full-screen animated logo for five seconds, then opens MainActivity and closes itself.
 */
package com.jalbetix.convert_text_to_image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class splash_screan extends AppCompatActivity {
    Animation logo_anim;
    ImageView logo;
    Thread thread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so both calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);
        logo=(ImageView)findViewById(R.id.logo_app);
        logo_anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.logo_anim);
        logo.setAnimation(logo_anim);

        // Sleeping happens on a background thread so the UI thread keeps drawing the animation.
        // onDestroy interrupts it, so leaving the splash early opens no main screen.
        thread=new Thread(){
            @Override
            public void run() {
                try{
                    sleep(5000);
                    // Finishing after the start removes the splash screen from the back stack, so
                    // Back from the main screen does not return to it.
                    mainact();
                    finish();
                }catch (InterruptedException e){
                        e.printStackTrace();
                }
            }
        };
        thread.start();

    }

    @Override
    protected void onDestroy() {
        // When the thread has already finished, this interrupt has no effect.
        thread.interrupt();
        super.onDestroy();
    }

    /**
     * An explicit intent that names MainActivity directly.
     */
    private void mainact() {
        Intent intnew_actv=new Intent(this,MainActivity.class);
        startActivity(intnew_actv);

    }
}
