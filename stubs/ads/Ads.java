/*
 * Stand-in for the ad service, which is not rebuilt here: a placeholder banner and a full-screen
 * dialog, both showing the word "Ad" and the ad unit's name. Nothing is fetched.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Ads {
    /** A full-screen dialog that closes when tapped. */
    public static void showFullScreen(Context context, String unit) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = banner(context, unit);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** A placeholder in one solid colour; the full-screen ad shows it too. */
    public static TextView banner(Context context, String unit) {
        TextView view = new TextView(context);
        view.setText("Ad " + unit);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setTextColor(Color.BLACK);
        return view;
    }
}
