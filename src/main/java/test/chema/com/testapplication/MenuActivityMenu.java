package test.chema.com.testapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivityMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    /**
     * The three tutorial buttons share this handler; each one's tag ("1", "2" or "3") tells
     * ReadActivityRead which tutorial to open.
     */
    public void openTutorial(View view) {
        Intent readIntent = new Intent(getApplicationContext(), ReadActivityRead.class);
        // The cast requires each button wired to this handler to carry a String tag, or it throws
        // ClassCastException. A missing tag is sent as a null extra.
        readIntent.putExtra("BUTTON_ID", (String) view.getTag());
        startActivity(readIntent);
    }
}
