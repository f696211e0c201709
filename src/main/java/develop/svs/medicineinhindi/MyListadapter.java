package develop.svs.medicineinhindi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Draws Hero rows with their icon and title, sliding each row in as it is drawn.
 */
public class MyListadapter extends ArrayAdapter<Hero> {

    List<Hero> heroList;

    //the context object
    Context context;

    //the resource file to be inflated for showing listview items
    int resource;

    public MyListadapter(Context context, int resource, List<Hero> objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.heroList = objects;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        //getting the view
        View view = LayoutInflater.from(context).inflate(resource, null, false);

        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);

        //getting the hero of the specified position
        Hero hero = heroList.get(position);

        //adding values to the list item
        imageView.setImageDrawable(context.getResources().getDrawable(hero.getImage()));
        textView.setText(hero.getTitle());

        Animation animation= AnimationUtils.loadAnimation(context,R.anim.slid_left);
        // Started on every getView call, so rows replay the slide each time they scroll back into
        // view.
        view.startAnimation(animation);



        return view;
    }
}
