/*
 * Colours an activity's status bar for the screens that ask for it: the last client added gives
 * the colour; when no client is left the bar gets its first colour back.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class SystemBarColors {
    public interface Client {
        int getBaseColor();

        int getGradientStartColor();

        @NonNull
        View getView();
    }

    private static final WeakHashMap<Activity, SystemBarColors> instances = new WeakHashMap<>();

    private final Window window;
    private final int originalColor;
    public final List<Client> clients = new ArrayList<>();

    private SystemBarColors(@NonNull Window window) {
        this.window = window;
        this.originalColor = window.getStatusBarColor();
    }

    /** The controller of the activity showing view; null outside an activity. */
    @Nullable
    public static SystemBarColors forView(@NonNull View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        SystemBarColors colors = instances.get(activity);
        if (colors == null) {
            colors = new SystemBarColors(activity.getWindow());
            instances.put(activity, colors);
        }
        return colors;
    }

    public void addClient(@NonNull Client client) {
        clients.remove(client);
        clients.add(client);
        apply();
    }

    public void removeClient(@NonNull Client client) {
        clients.remove(client);
        apply();
    }

    private void apply() {
        window.setStatusBarColor(clients.isEmpty() ? originalColor : clients.get(clients.size() - 1).getBaseColor());
    }
}
