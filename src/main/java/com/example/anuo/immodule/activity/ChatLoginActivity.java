// Stand-in for the chat room, which is not rebuilt here (it has its own chat server): the room's
// entry screen, holding only the room's bet button, which opens the app's chat bet window.
package com.example.anuo.immodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lansanex.yiboapp.ui.bet.ChatBetActivity;

public class ChatLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button bet = new Button(this);
        bet.setText("投注");
        bet.setOnClickListener(v -> startActivity(new Intent(this, ChatBetActivity.class)));
        setContentView(bet);
    }
}
