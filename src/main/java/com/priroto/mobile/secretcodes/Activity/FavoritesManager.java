/*
 * Persists favourite code strings as one string set in the private "Favorites" SharedPreferences.
 * Every method reads a fresh copy through getFavorites, changes it, and writes it back with
 * apply().
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FavoritesManager {
    private static final String PREF_NAME = "Favorites";
    private static final String FAVORITES_KEY = "favoriteCodes";

    private SharedPreferences sharedPreferences;

    public FavoritesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void toggleFavorite(String codeId) {
        Set<String> favorites = getFavorites();

        if (favorites.contains(codeId)) {
            favorites.remove(codeId);
        } else {
            favorites.add(codeId);
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putStringSet(FAVORITES_KEY, favorites).apply();
    }

    public void removeFavorite(String codeId) {
        Set<String> favorites = getFavorites();

        // Writes only when the code was present, so removing an absent code costs nothing.
        if (favorites.contains(codeId)) {
            favorites.remove(codeId);
            sharedPreferences.edit().putStringSet(FAVORITES_KEY, favorites).apply();
        }
    }

    public boolean isFavorite(String codeId) {
        Set<String> favorites = getFavorites();
        return favorites.contains(codeId);
    }

    public Set<String> getFavorites() {
        // A copy is returned because the set from getStringSet must not be modified. When nothing
        // is stored yet, the result is an empty set.
        return new HashSet<>(sharedPreferences.getStringSet(FAVORITES_KEY, new HashSet<>()));
    }
}
