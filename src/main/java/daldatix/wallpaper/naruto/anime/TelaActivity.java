/*
 * Shows a full-screen gallery of drawables named w1 through w43 and sets the one on screen as the
 * device wallpaper. The counter cont is the shared state: next and prev step it with wraparound
 * and swap the layout background to the matching drawable, and ok decodes and scales that same
 * drawable. An interstitial ad starts loading in onCreate and is shown at most once, on the first
 * next or prev call after it has loaded.
 */
package daldatix.wallpaper.naruto.anime;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {

    private InterstitialAd interstitial;
    RelativeLayout layout;
    int id;
    /**
     * Starts at 1 to match the w1 background set in onCreate, and stays within 1 to 43.
     */
    int cont=1;
    /**
     * Set once the interstitial has been shown, so later calls to next or prev skip it.
     */
    boolean mostrado = false;
    WallpaperManager myWallpaperManager;
    Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_tela);

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(interstitialRequest);

        AdView adView = this.findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        layout = findViewById(R.id.relative);
        layout.setBackgroundResource(R.drawable.w1);

        myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        res = getResources();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void ok(View view){

        // Builds the resource name from cont; for example, cont 5 looks up "w5".
        int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(),id);

        Display display = getWindowManager().getDefaultDisplay();
        // Stretches the image to the display's width and height without keeping its aspect ratio.
        Bitmap bitmapResized=Bitmap.createScaledBitmap(myBitmap, display.getWidth(), display.getHeight(), true);


        // An IOException is only logged, and the toast below still reports success.
        try {
            myWallpaperManager.setBitmap(bitmapResized);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Context context = getApplicationContext();
        CharSequence text = "Wallpaper changed!";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public void next(View view){
        if(!mostrado) {
            // If the ad has not loaded yet, mostrado stays false, so a later call tries again.
            if (interstitial.isLoaded()) {
                interstitial.show();
                mostrado  = true;
            }
        }

        cont++;
        // Wraps forward: from 43, cont becomes 44 and then resets to 1.
        if(cont==44)
            cont=1;
        int id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }

    public void prev(View view){
        if(!mostrado) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                mostrado  = true;
            }
        }

        cont--;
        // Wraps backward: from 1, cont becomes 0 and then jumps to 43.
        if(cont==0)
            cont=43;
        id = res.getIdentifier("w" + cont, "drawable", getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }
}
