/*
 * Reports a tap or long press on an item by its position.
 */
package develop.svs.medicineinhindi.Interface;

public interface RecyclerViewClickInterface {

    void onItemClick(int position);

    void onLongItemClick(int position);
}
