package com.garvalix.labs.albayan.service;

/** Named only in the component declarations. */
public final class QuranDownloadService {
}
