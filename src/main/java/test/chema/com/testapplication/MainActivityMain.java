package test.chema.com.testapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of the app variant that opens when the backend flag is false.
 */
public class MainActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
