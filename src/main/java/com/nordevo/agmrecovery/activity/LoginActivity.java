/*
 * Decides at start whether the login form is needed at all. If it is, the screen checks that both
 * fields are filled, then sends the trimmed email and the password as typed. Every failing path
 * ends in a short toast: the local checks name the empty field, a failure reported by the server
 * shows its error text, and HTTP or network errors show a generic retry message.
 */
package com.nordevo.agmrecovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.login.LoginResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. An agent with a stored profile goes straight to Home; otherwise the agent logs
 * in with email and password and the returned profile is stored.
 */
public class LoginActivity extends BaseActivity {

    EditText editEmail, editPassword;
    Button btnLogin;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView, so none of the views exist when the agent is
        // already logged in.
        if (ProfileManager.isUserLoggedIn()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        editEmail = findViewById(R.id.editEmail);
        editPassword = findViewById(R.id.editPassword);
        btnLogin = findViewById(R.id.btnLogin);
        progressBar = findViewById(R.id.progressBar);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    doLogin();
                }
            }
        });
    }

    /**
     * Email is checked first and the method stops at the first empty field, so only one message
     * shows. The email is trimmed but the password is not, so a password made only of spaces
     * passes.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(editEmail.getText().toString().trim())) {
            showMessage("Enter email");
            return false;
        } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
            showMessage("Enter password");
            return false;
        }
        return true;
    }

    public void doLogin() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getClient().doLogin(editEmail.getText().toString().trim(), editPassword.getText().toString()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.d("LoginActivity", "Status Code = " + response.code());
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.getSuccess()) {
                        // Saved before Home opens, because the other screens read the agent's id
                        // from ProfileManager.getUserProfile().
                        ProfileManager.saveUserProfile(loginResponse.getResponse());
                        openHome();
                    } else {
                        showMessage(loginResponse.getError());
                    }
                } else {
                    showMessage("Please try again");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showMessage("Please try again");
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes the login screen from the back stack, so pressing Back from Home does not
        // return here.
        finish();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
