/*
 * Binds a list of SecratCodeData entries to RecyclerView rows that show each entry's phone name,
 * and turns a tap on a row into a start of SecretSubActivity. The list passed to the constructor
 * is kept by reference, and getItemCount and onBindViewHolder both index straight into it.
 */
package com.priroto.mobile.secretcodes.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.Activity.SecretCodeActivity;
import com.priroto.mobile.secretcodes.Activity.SecretSubActivity;
import com.priroto.mobile.secretcodes.DataClass.SecratCodeData;
import com.priroto.mobile.secretcodes.R;

import java.util.ArrayList;

public class SecretCodeAdapter extends RecyclerView.Adapter<SecretCodeAdapter.ViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    ArrayList<SecratCodeData> arrayList;

    public SecretCodeAdapter(SecretCodeActivity activity, ArrayList<SecratCodeData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout parameters from the list
        // while RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.secret_code_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_phone_name.setText(arrayList.get(position).getPhone_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SecretSubActivity.class);
                // The "cat" extra carries the row's index in arrayList as it was when this row was
                // bound.
                intent.putExtra("cat", position);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone_name;

        public ViewHolder(View v) {
            super(v);
            tv_phone_name = v.findViewById(R.id.tv_phone_name);
        }
    }

}
