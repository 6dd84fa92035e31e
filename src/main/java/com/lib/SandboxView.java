package com.lib;

/**
 * Only the type of FrameTypeOne's unused field san1; nothing in the app calls it.
 */
public class SandboxView {
}
