/*
 * Activity that only inflates the activity_new_test layout and has no behavior of its own.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class newTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_test);
    }
}
