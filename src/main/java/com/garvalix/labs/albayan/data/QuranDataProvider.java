package com.garvalix.labs.albayan.data;

/** Named only in the component declarations. */
public final class QuranDataProvider {
}
