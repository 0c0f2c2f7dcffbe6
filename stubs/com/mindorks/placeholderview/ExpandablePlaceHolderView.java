// Replacement for PlaceHolderView (com.mindorks:placeholderview, not served), written from its callers here.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.SingleTop;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of annotated items: each shows its @Layout, gets its @View fields bound and its @Resolve called. The items
 * added after a @Parent belong to it and show only while it is expanded; a click on a parent expands or collapses
 * it, calling its @Expand or @Collapse, and a @SingleTop parent first collapses the one that was open.
 */
public class ExpandablePlaceHolderView extends RecyclerView {
    private final List<Object> items = new ArrayList<>();
    private final List<Object> shown = new ArrayList<>();
    private final Set<Object> expanded = new HashSet<>();

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ItemAdapter());
    }

    public void addView(Object item) {
        items.add(item);
        refresh();
    }

    private static boolean isParent(Object item) {
        return item.getClass().isAnnotationPresent(Parent.class);
    }

    private void refresh() {
        shown.clear();
        Object parent = null;
        for (Object item : items) {
            if (isParent(item)) {
                parent = item;
                shown.add(item);
            } else if (parent == null || expanded.contains(parent)) {
                shown.add(item);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private void toggle(Object parent) {
        if (expanded.remove(parent)) {
            call(parent, Collapse.class);
        } else {
            if (parent.getClass().isAnnotationPresent(SingleTop.class)) {
                for (Object open : new ArrayList<>(expanded)) {
                    expanded.remove(open);
                    call(open, Collapse.class);
                }
            }
            expanded.add(parent);
            call(parent, Expand.class);
        }
        refresh();
    }

    private static void bind(Object item, View view) {
        try {
            for (Field field : item.getClass().getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View id =
                        field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (id != null) {
                    field.setAccessible(true);
                    field.set(item, view.findViewById(id.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Object item, Class<? extends Annotation> annotation) {
        try {
            for (Method method : item.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    method.invoke(item);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private class ItemAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return shown.get(position).getClass().getAnnotation(Layout.class).value();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Object item = shown.get(position);
            bind(item, holder.itemView);
            call(item, Resolve.class);
            if (isParent(item)) {
                holder.itemView.setOnClickListener(view -> toggle(item));
            }
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
