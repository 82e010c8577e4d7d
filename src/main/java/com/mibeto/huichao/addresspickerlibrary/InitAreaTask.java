/*
 * Parses the JSON on the background thread with Gson, then on the main thread copies the result
 * into the caller's list in place and notifies the listener, so code already holding that list
 * sees the new provinces.
 */
package com.mibeto.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled assets/address.txt (a JSON list of provinces, each with cities and counties)
 * in the background and fills the given list with it.
 */
public class InitAreaTask extends AsyncTask<Integer, Integer, List<Province>> {

    public interface onLoadingAddressListener {
        void onLoadFinished();
    }

    private final Context context;
    private final ArrayList<Province> provinces;
    private onLoadingAddressListener listener;

    public InitAreaTask(Context context, ArrayList<Province> provinces) {
        // The application context is kept, so the task holds no screen while it runs.
        this.context = context.getApplicationContext();
        this.provinces = provinces;
    }

    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Province> doInBackground(Integer... params) {
        // The asset is read as UTF-8 and the reader is closed by try-with-resources; the params
        // are not used.
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.txt"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, a missing asset or bad JSON, returns null, which leaves the list as it
            // was.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        if (result != null && provinces != null) {
            provinces.clear();
            provinces.addAll(result);
        }
        // The listener is called after a failure too, so only the list's contents tell a load from
        // a miss.
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
