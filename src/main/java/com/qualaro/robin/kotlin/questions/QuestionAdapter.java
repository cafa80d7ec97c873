/*
 * Shows Question items as rows of question text with an optional answer line. Rows are inflated
 * from item_questions into a QuestionViewHolder, which finds its two text views once. Binding
 * writes the question body, then shows or hides the answer depending on whether the question has
 * one. The list given to the constructor is kept by reference and read on every bind and every
 * count.
 */
package com.qualaro.robin.kotlin.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.customWidget.CustomTextView;
import com.qualaro.robin.kotlin.data.remote.model.Question;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private ArrayList<Question> items;

    // Provide a suitable constructor (depends on the kind of dataset)
    public QuestionAdapter(ArrayList<Question> items, Context context) {
        super();
        // Both arguments must be non-null or construction throws.
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(context, "mCotext");
        this.items = items;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questions, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        return new QuestionViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The entry is fetched once and checked for null, so a null entry in the list throws here
        // rather than partway through binding.
        Question question = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(question, "items[position]");
        holder.getQuestion().setText(question.getBody());
        CharSequence answer = question.getAnswer();
        boolean isAnswerEmpty;
        // Null and zero length count alike: an answer of "" hides the view just as a missing
        // answer does, while "Yes" is set and made visible.
        if (answer == null || answer.length() == 0) {
            isAnswerEmpty = true;
        } else {
            isAnswerEmpty = false;
        }

        // A non-empty answer is shown; an empty one hides the answer view, so a recycled row
        // drops an earlier question's answer.
        if (!isAnswerEmpty) {
            holder.getAnswer().setText(question.getAnswer());
            holder.getAnswer().setVisibility(View.VISIBLE);
        } else {
            holder.getAnswer().setVisibility(View.GONE);
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView question;
        private CustomTextView answer;

        public final CustomTextView getQuestion() {
            return this.question;
        }

        public final CustomTextView getAnswer() {
            return this.answer;
        }

        public QuestionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Both views must exist in item_questions; a missing id throws NullPointerException
            // when the holder is created, before any binding.
            View child = itemView.findViewById(R.id.tvQuestion);
            if (child != null) {
                this.question = (CustomTextView) child;
                child = itemView.findViewById(R.id.tvAnswer);
                if (child != null) {
                    this.answer = (CustomTextView) child;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
