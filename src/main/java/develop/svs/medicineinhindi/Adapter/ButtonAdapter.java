/*
 * Binds each Button_Model in the list to a row inflated from button_item, putting its name in the
 * text view and loading its image with Picasso, and forwards taps and long presses to the
 * RecyclerViewClickInterface as row positions. The adapter keeps the list passed to its
 * constructor, not a copy, so the row count and contents follow that list.
 */
package develop.svs.medicineinhindi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import develop.svs.medicineinhindi.Interface.RecyclerViewClickInterface;
import develop.svs.medicineinhindi.Model.Button_Model;
import develop.svs.medicineinhindi.R;

import java.util.ArrayList;

/**
 * Draws Button_Model rows with their image and name, and reports clicks by position.
 */
public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ViewHolder> {

    Context context;
    ArrayList<Button_Model> button_models;
    RecyclerViewClickInterface recyclerViewClickInterface;

    public ButtonAdapter(Context context, ArrayList<Button_Model> button_models, RecyclerViewClickInterface recyclerViewClickInterface) {
        this.context = context;
        this.button_models = button_models;
        this.recyclerViewClickInterface = recyclerViewClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.button_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Button_Model button_model = button_models.get(position);
        holder.textView.setText(button_model.getButtonname());
        // Picasso loads the image in the background into the reused ImageView, and a later bind of
        // the same holder replaces any load still pending.
        Picasso.with(context).load(button_model.getButtonImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count is the list's size, so an empty list shows no rows.
        return button_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.button_image);
            textView = itemView.findViewById(R.id.button_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects rows added or removed since; while a change is pending it can be
                    // RecyclerView.NO_POSITION (-1), which is passed on as is.
                    recyclerViewClickInterface.onItemClick(getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    recyclerViewClickInterface.onLongItemClick(getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
