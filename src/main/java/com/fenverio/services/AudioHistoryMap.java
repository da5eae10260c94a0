/*
 * Keeps at most ten audio entries keyed by String with AudioInfo values, dropping the eldest when
 * an insert pushes the count past ten. Whether eldest means least recently inserted or least
 * recently accessed depends on the accessOrder flag given to the constructor. The lookup and
 * removal overrides reject non-String keys and non-AudioInfo values by returning false, null or
 * the default instead of passing them on. The size, values, keySet and entrySet overrides route
 * through the getSize, getValues, getKeys and getEntries helpers, which read the parent map
 * directly.
 */
package com.fenverio.services;

import com.fenverio.data.model.AudioInfo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AudioHistoryMap extends LinkedHashMap {

    /**
     * With accessOrder true, a get or getOrDefault on a present key moves that key to the youngest
     * position, so entries that are read often survive eviction.
     */
    public AudioHistoryMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    public  Set<String> getKeys() {
        return super.keySet();
    }
    
    public int getSize() {
        return super.size();
    }
    
    public  Collection<AudioInfo> getValues() {
        return super.values();
    }
    
    public Set<java.util.Map.Entry<String, AudioInfo>> getEntries(){
        return super.entrySet();
    }
    
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        String keyAudioInfo = (String) key;
        return super.containsKey(keyAudioInfo);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof AudioInfo)) {
            return false;
        }
        AudioInfo valueAudioInfo = (AudioInfo) value;
        return super.containsValue(valueAudioInfo);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String keyAudioInfo = (String) key;
        return (AudioInfo) super.get(keyAudioInfo);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        String keyAudioInfo = (String) key;
        // Once the key is a String, a default that is neither null nor an AudioInfo throws
        // ClassCastException here.
        AudioInfo defaultAudioInfo = (AudioInfo) defaultValue;
        return (AudioInfo) super.getOrDefault(keyAudioInfo, defaultAudioInfo);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String keyAudioInfo = (String) key;
        return (AudioInfo) super.remove(keyAudioInfo);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof AudioInfo)) {
            return false;
        }
        String keyAudioInfo = (String) key;
        AudioInfo valueAudioInfo = (AudioInfo) value;
        return super.remove(keyAudioInfo, valueAudioInfo);
    }

    // Evicts the eldest entry once more than 10 are held.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion. With ten entries held, putting an
        // eleventh new key makes the size 11, so the eldest entry is removed and the size returns
        // to 10.
        return getSize() > 10;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }
}
