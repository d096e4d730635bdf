// Stand-in for gson's ObjectConstructor (com.google.gson.internal): makes a new instance of one type.
package com.google.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
