/*
 * Wires the launcher screen's two buttons. Medicine starts the Medicine activity with no extras.
 * Disease builds a fresh category list from Medicine_Datacontainer on every tap and starts
 * Inside_Button_Activity with that list and the title "Disease".
 */
package develop.svs.medicineinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import develop.svs.medicineinhindi.DataContainer.Medicine_Datacontainer;

/**
 * The launcher screen: "Medicine" opens the Medicine list, "Disease" opens the nine disease
 * categories in Inside_Button_Activity.
 */
public class Home_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.medicine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, Medicine.class));
            }
        });

        findViewById(R.id.disease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home_Activity.this, Inside_Button_Activity.class);
                Bundle extras = new Bundle();
                // The list travels as a Serializable under the key "List", the same key the tests
                // read back to count nine categories.
                extras.putSerializable("List", new Medicine_Datacontainer().SetMedicineData());
                intent.putExtras(extras);

                intent.putExtra(Inside_Button_Activity.EXTRA_Title, "Disease");
                startActivity(intent);
            }
        });
    }
}
