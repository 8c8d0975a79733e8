// Stand-in for AndEngine's SoundManager: holds nothing, as the sounds play nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
