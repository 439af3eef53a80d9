// Stand-in for Firebase Realtime Database internals (firebase-database is not served): named by the app's glue.
package com.google.firebase.database.core;

public interface TokenProvider {
    /** Told when a token changes. */
    interface TokenChangeListener {
    }
}
