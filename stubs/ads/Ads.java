/*
 * Stand-in for the ad service, which is not rebuilt here: a placeholder banner and a full-screen
 * dialog, both showing the word "Ad". Nothing is fetched.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Ads {
    public static View banner(Context context) {
        TextView banner = placeholder(context);
        banner.setPadding(0, 24, 0, 24);
        return banner;
    }

    /** A full-screen dialog that closes when tapped. */
    public static void showFullScreen(Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = placeholder(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setTextColor(Color.BLACK);
        return view;
    }
}
