// Stand-in for the NetEase live player SDK (not served): the player's storage directories.
package com.netease.neliveplayer.util.storage;

public enum StorageType {
    TYPE_LOG("log/");

    final String directory;

    StorageType(String directory) {
        this.directory = directory;
    }
}
