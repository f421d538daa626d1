/*
 * Extends Source with the model loader and the resource transcoder.
 */
package model;

import app.loader.ModelLoader;

import transcoder.ResourceTranscoder;

public interface LoaderSource extends Source {
    ModelLoader getLoader();

    ResourceTranscoder getTranscoder();
}
