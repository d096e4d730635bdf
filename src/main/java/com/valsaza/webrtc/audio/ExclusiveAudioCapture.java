/*
 * State is a set of known track IDs plus one processor, its owner track and the peer it was
 * published to. install grants ownership, beforePublication binds the peer, and onBuffer feeds the
 * processor only once both exist. Every event that could widen exposure funnels into stop, which
 * clears the state and closes the processor, and all methods share the object's lock.
 */
package com.valsaza.webrtc.audio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Lets a single processor own the captured audio of one track and revokes it on
 * any event that could expose a second source or peer.
 */
public final class ExclusiveAudioCapture {
    public interface Processor {
        void process(ByteBuffer buffer, int bits, int frames, int channels, int rate);
        void close();
    }

    private final Set<String> tracks = new HashSet<>();
    private Processor processor;
    private String owner;
    private String peer;

    public synchronized boolean install(String trackId, Processor candidate) {
        // Only the sole known track can be installed: with tracks {a}, install("a", p) succeeds,
        // while {a, b} or an already installed processor refuses.
        if (candidate == null || processor != null || tracks.size() != 1 || !tracks.contains(trackId)) return false;
        owner = trackId;
        processor = candidate;
        peer = null;
        return true;
    }

    public synchronized void trackAdded(String trackId) {
        // Any new track ID revokes ownership; re-adding a known one does not.
        if (!tracks.contains(trackId)) stop();
        tracks.add(trackId);
    }

    public synchronized void trackDisabled(String trackId) {
        if (trackId.equals(owner) && peer != null) stop();
    }

    public synchronized void trackRemoved(String trackId) {
        if (trackId.equals(owner)) stop();
        tracks.remove(trackId);
    }

    public synchronized void beforePublication(String peerId, String trackId) {
        if (processor == null) return;
        // The owner's first publication binds the peer; any other track or a second publication
        // stops.
        if (trackId.equals(owner) && peer == null) peer = peerId;
        else stop();
    }

    public synchronized void peerClosed(String peerId) {
        if (peerId.equals(peer)) stop();
    }

    public synchronized void beforeCapture() { stop(); }
    public synchronized void recordingStopped() { if (peer != null) stop(); }
    public synchronized void dispose() { stop(); tracks.clear(); }

    public synchronized long onBuffer(
            ByteBuffer buffer, int bits, int frames, int channels, int rate, long timestamp) {
        // Until a peer is bound, buffers pass through untouched.
        if (processor == null || peer == null) return timestamp;
        Processor selected = processor;
        try {
            selected.process(buffer, bits, frames, channels, rate);
        } catch (RuntimeException failure) {
            // A failing processor leaves silence behind and loses ownership.
            try {
                silence(buffer);
            } finally {
                stop();
            }
        }
        return timestamp;
    }

    public synchronized void stop(Processor candidate) {
        if (processor == candidate) stop();
    }

    public synchronized void stop() {
        Processor old = processor;
        // Cleared before close, so a close that calls back into stop finds nothing and the
        // processor is closed once.
        processor = null; owner = null; peer = null;
        if (old != null) old.close();
    }

    private static void silence(ByteBuffer buffer) {
        if (buffer == null || buffer.isReadOnly()) return;
        // Clearing the duplicate leaves the caller's position and limit intact, and absolute puts
        // zero the whole capacity, not just the remaining bytes.
        ByteBuffer writable = buffer.duplicate(); ((Buffer) writable).clear();
        for (int index = 0; index < writable.capacity(); index++) writable.put(index, (byte) 0);
    }
}
