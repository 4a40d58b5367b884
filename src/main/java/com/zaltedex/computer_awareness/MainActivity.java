package com.zaltedex.computer_awareness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltedex.computer_awareness.service.MyService;

/**
 * The launcher: starts the update service and opens the category screen.
 */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, MyService.class));
        startActivity(new Intent(this, MainCategoryActivity.class));
        finish();
    }
}
