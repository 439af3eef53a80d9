// Stand-in for Cloud Firestore internals (firebase-firestore is not served): named by the app's glue.
package com.google.firebase.firestore.auth;

/** The signed-in user a Firestore client acts for. */
public class User {
}
