/*
 * Wraps a snapshot of a collection or array and runs simple queries over it in order. Each factory
 * copies the elements into a new list, so later changes to the source do not show. map builds a
 * new Linq at once rather than lazily.
 */
package com.lorrafen.format.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Small query helper over a list. A null source is treated as empty.
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Iterable<T> source) {
        List<T> list = new ArrayList<>();
        // A null source gives an empty Linq, so forEach does nothing and first returns null.
        if (source != null) {
            for (T item : source) {
                list.add(item);
            }
        }
        return new Linq<>(list);
    }

    public static <T> Linq<T> of(T[] source) {
        List<T> list = new ArrayList<>();
        if (source != null) {
            Collections.addAll(list, source);
        }
        return new Linq<>(list);
    }

    public void forEach(Consumer<T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }

    /**
     * @return the first element that matches, or null when none does
     */
    public T first(Predicate<T> predicate) {
        for (T item : items) {
            // A matching null element also returns null, which looks the same as no match.
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> list = new ArrayList<>();
        for (T item : items) {
            list.add(mapper.apply(item));
        }
        return new Linq<>(list);
    }

    /**
     * Example: elements 1, 2, 3 with ", " give "1, 2, 3"; an empty list gives "", and a null
     * element is written as "null".
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
