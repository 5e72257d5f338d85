/*
 * Lists help issues by their title and reports row taps by position. The list starts empty, so
 * nothing shows until setIssues supplies one and triggers a full refresh. The listener receives
 * only the index, so its receiver must map that back to an issue itself.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.model.GetHelpModel;

import java.util.ArrayList;
import java.util.List;

public class GetHelpAdapter extends RecyclerView.Adapter<GetHelpAdapter.IssueViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setIssues is called.
     */
    private List<GetHelpModel> issues = new ArrayList<>();
    private final OnIssueClickListener listener;
    private Context context;


    public interface OnIssueClickListener {
        void onItemClick(int position);
    }


    public GetHelpAdapter(Context context, final OnIssueClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        holder.bind(listener, position);
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue, parent, false);
        return new IssueViewHolder(view);
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setIssues(List<GetHelpModel> issues) {
        this.issues = issues;
        notifyDataSetChanged();
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public IssueViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txttitle);
        }

        /**
         * The title is read from issues at position, not from a passed model, so the list must
         * still match what the adapter was last told.
         */
        public void bind(final OnIssueClickListener listener, final int position) {
            titleText.setText(issues.get(position).getIssue());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
