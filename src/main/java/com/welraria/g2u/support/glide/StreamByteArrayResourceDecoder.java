/*
 * Decodes an InputStream into a byte array by reading it fully into memory. The width and height
 * arguments are ignored.
 */
package com.welraria.g2u.support.glide;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamByteArrayResourceDecoder implements ResourceDecoder<InputStream, byte[]> {

    @Override
    public Resource<byte[]> decode(InputStream source, int width, int height) throws IOException {
        ByteArrayOutputStream outstream=new ByteArrayOutputStream();
        byte[] buffer=new byte[1024]; //buffer size
        int len;
        // Reads 1024-byte chunks until read returns -1; the stream is not closed here.
        while ((len=source.read(buffer))!=-1){
            outstream.write(buffer, 0, len);
        }
        return new BytesResource(outstream.toByteArray());
    }

    @Override
    public String getId() {
        // The id is the class name, so every instance yields the same cache key part.
        return getClass().getName();
    }
}
