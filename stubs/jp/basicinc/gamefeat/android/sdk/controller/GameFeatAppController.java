package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the GameFeat offer wall: show opens a plain dialog in place of the wall.
 */
public class GameFeatAppController {

    public void activateGF(Context context, boolean a, boolean b, boolean c) {
    }

    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle("GameFeat").setMessage("Offer wall")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
