// Stands in for tamir7 contacts' ContactTransformer.
package com.github.tamir7.contacts;

public interface ContactTransformer<T> {
    T transform(Contact contact);
}
