/*
 * Holds a name view and an e-mail view and keeps them in step with three stored strings. Each name
 * setter stores its part and rebuilds the name text from both parts, and setEmail writes the
 * e-mail straight to its view, with null shown as an empty string.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileUserInfoBinding extends  ViewDataBinding {
    public ProfileUserInfoBinding(Object _bindingComponent, View _root
        ,TextView nameView, TextView emailView
    ) {
            super(_bindingComponent, _root, 0);
            this.nameView = nameView;
            this.emailView = emailView;
        }
    public final TextView nameView;
    public final TextView emailView;

    /** The signed-in user's name parts and e-mail, shown as "first last" and the e-mail. */
    public String mFirstName;
    public String mLastName;
    public String mEmail;

    public void setFirstName(String firstName) {
        mFirstName = firstName;
        showName();
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
        showName();
    }

    public void setEmail(String email) {
        mEmail = email;
        emailView.setText(email != null ? email : "");
    }

    private void showName() {
        // Null parts count as empty, and trim drops the joining space when it lands at an edge.
        // First name "Ann" with a null last name gives "Ann", and both parts null give "".
        String name = ((mFirstName != null ? mFirstName : "") + " " + (mLastName != null ? mLastName : "")).trim();
        nameView.setText(name);
    }
}
