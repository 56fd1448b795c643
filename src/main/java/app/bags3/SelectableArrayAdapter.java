package app.bags3;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * A dropdown of the labels of one string array; the chosen item stands for the entry at the same
 * position of a second array, its value.
 */
public class SelectableArrayAdapter extends ArrayAdapter<String> {
    public final String[] labels;
    public final String[] values;
    public String selectedValue;

    public SelectableArrayAdapter(Context context, int labelsArray, int valuesArray) {
        this(context, context.getResources().getStringArray(labelsArray), context.getResources().getStringArray(valuesArray));
    }

    private SelectableArrayAdapter(Context context, String[] labels, String[] values) {
        super(context, android.R.layout.simple_list_item_1, labels);
        this.labels = labels;
        this.values = values;
    }

    /** Every label stays in the list, whatever the field shows. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = labels;
                results.count = labels.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
