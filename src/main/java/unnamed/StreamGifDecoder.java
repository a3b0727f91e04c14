/*
 * Decodes a GIF from an InputStream into a drawable holder. decode reads the whole stream into a
 * byte array and borrows a header parser and a frame decoder from pools. decodeInternal then
 * parses the header, rejects unusable headers, decodes the first frame and builds a GifDrawable
 * from the bytes, the header and that frame. Borrowed objects go back to their pools whether
 * decoding succeeds, returns null or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class StreamGifDecoder implements DataDecoder<InputStream, GifDrawable> {
    /**
     * Default pools shared by every decoder built with the two-argument constructor, so parsers
     * and frame decoders are reused across instances.
     */
    public static final ParserPool PARSER_POOL = new ParserPool();
    public static final DecoderPool DECODER_POOL = new DecoderPool();
    public final Context context;
    public final BitmapCache bitmapPool;
    public final DecoderPool decoderPool;
    public final FrameBitmapProvider bufferProvider;
    public final ParserPool parserPool;

    public StreamGifDecoder(Context context, BitmapCache bitmapPool) {
        this(context, bitmapPool, PARSER_POOL, DECODER_POOL);
    }

    public StreamGifDecoder(Context context, BitmapCache bitmapPool, ParserPool parserPool, DecoderPool decoderPool) {
        // Keeps the application context rather than the caller's context for the drawables it
        // creates.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.decoderPool = decoderPool;
        // One provider wraps the bitmap pool and is shared by new frame decoders and by every
        // drawable this decoder creates.
        this.bufferProvider = new FrameBitmapProvider(bitmapPool);
        this.parserPool = parserPool;
    }

    @Override
    public GifDrawableHolder decode(InputStream stream, int width, int height) {
        // The whole stream is held in memory because both the parser and the drawable work on the
        // same byte array.
        byte[] data = readStream(stream);
        HeaderParser parser = this.parserPool.obtain(data);
        FrameDecoder decoder = this.decoderPool.obtain(this.bufferProvider);

        GifDrawableHolder result;
        try {
            result = this.decodeInternal(data, width, height, parser, decoder);
        } finally {
            this.parserPool.release(parser);
            this.decoderPool.release(decoder);
        }

        return result;
    }

    public final GifDrawableHolder decodeInternal(byte[] data, int width, int height, HeaderParser parser, FrameDecoder decoder) {
        WidgetMeasure header = parser.parseHeader();
        // A header with no frames, or whose getStart value is non-zero, yields null instead of a
        // drawable.
        if(header.getCount() <= 0) {
            return null;
        } else if(header.getStart() != 0) {
            return null;
        } else {
            Bitmap firstFrame = this.decodeFrame(decoder, header, data);
            if(firstFrame == null) {
                return null;
            } else {
                NoOpTransformation<Bitmap> transformation = NoOpTransformation.get();
                GifDrawable drawable = new GifDrawable(this.context, this.bufferProvider, this.bitmapPool, transformation, width, height, header, data, firstFrame);
                return new GifDrawableHolder(drawable);
            }
        }
    }

    public final Bitmap decodeFrame(FrameDecoder decoder, WidgetMeasure header, byte[] data) {
        // The order matters: the decoder first gets the header and bytes, then advances once, then
        // renders the frame it reached.
        decoder.setData(header, data);
        decoder.advance();
        return decoder.getNextFrame();
    }

    public static byte[] readStream(InputStream stream) {
        // Reads in chunks of up to 16384 bytes. For example, a 40000-byte stream read in full
        // chunks takes reads of 16384, 16384 and 7232 bytes, and then -1 ends the loop.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        try {
            byte[] chunk = new byte[16384];

            int read;
            while((read = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }

            buffer.flush();
        } catch (IOException e) {
            Log.w("GifResourceDecoder", "Error reading data from stream", e);
        }

        // On a read error the bytes read so far are still returned.
        return buffer.toByteArray();
    }

    @Override
    public String getId() {
        return "";
    }

    static class DecoderPool {
        public final Queue<FrameDecoder> queue = ThreadUtils2.createQueue(0);

        public DecoderPool() {
        }

        /**
         * A reused decoder keeps the provider it was built with; the provider argument is used
         * only when the queue is empty.
         */
        public synchronized FrameDecoder obtain(FrameDecoder.BitmapProvider provider) {
            FrameDecoder decoder = this.queue.poll();
            if(decoder == null) {
                decoder = new FrameDecoder(provider);
            }

            return decoder;
        }

        /**
         * Each decoder is cleared before it goes back, and the synchronized methods let several
         * threads share one pool.
         */
        public synchronized void release(FrameDecoder decoder) {
            decoder.clear();
            this.queue.offer(decoder);
        }
    }

    static class ParserPool {
        public final Queue<HeaderParser> queue = ThreadUtils2.createQueue(0);

        public ParserPool() {
        }

        public synchronized HeaderParser obtain(byte[] data) {
            HeaderParser parser = this.queue.poll();
            if(parser == null) {
                parser = new HeaderParser();
            }

            // Whether fresh or reused, the parser gets the new bytes before it is returned.
            parser.setData(data);
            return parser;
        }

        public synchronized void release(HeaderParser parser) {
            parser.clear();
            this.queue.offer(parser);
        }
    }
}
