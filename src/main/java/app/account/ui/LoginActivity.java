package app.account.ui;

import android.os.Bundle;

import app.chat.ui.LoginView;
import us.zoom.androidlib.app.ZMActivity;

/** The sign-in screen; the SSO dialog signs in through its view. */
public class LoginActivity extends ZMActivity {
    public LoginView loginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginView = new LoginView(this);
        setContentView(loginView);
    }
}
