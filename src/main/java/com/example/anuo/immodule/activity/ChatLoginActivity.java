package com.example.anuo.immodule.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The chat room's login screen; the app reaches it only for its permission calls. */
public class ChatLoginActivity extends AppCompatActivity {
}
