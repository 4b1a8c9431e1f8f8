/*
 * Decodes several audio files in parallel on the io scheduler, mixes the decoded PCM into one raw
 * file and encodes that file to AAC. All paths come from the GeneratorFileManager for the
 * constructor's key. mixAudioFileObservable builds one decodeFileObservable per input, zips them,
 * and only once every decode has emitted runs mixAudioFile and then encoderMixAacFile. One
 * MultiAudioMixer serves every mix on this object, and each mix call replaces its listener.
 */
package com.welraria.g2u.support.card;

import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.media.AudioDecoder;
import com.welraria.g2u.support.media.AudioEncoder;
import com.welraria.g2u.support.media.MultiAudioMixer;
import com.welraria.g2u.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class RxCardAudioFactory {

    private final String TAG = getClass().getSimpleName();

    private MultiAudioMixer mAudioMixer;

    private GeneratorFileManager mManager;

    public RxCardAudioFactory(String key) {
        this.mAudioMixer = MultiAudioMixer.createAudioMixer();
        // Shares the pooled manager, so every factory built with the same key writes to the same
        // decode and mix paths.
        this.mManager = GeneratorFileManager.get(key);
    }

    protected void decodeFile(File original, File out) throws IOException {
        FileUtil.checkedFileNotFound(original);
        AudioDecoder.createDefualtDecoder(original.getAbsolutePath()).decodeToFile(out.getAbsolutePath());
    }

    public Observable<File> decodeFileObservable(final File original, final File out) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // Emits out only if decoding did not throw, and passes any exception to onError.
                try {
                    decodeFile(original, out);
                    subscriber.onNext(out);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<File> mixAudioFileObservable(final File... files) {
        // Timing starts when the observable is built rather than when it is subscribed, so the
        // logged duration includes any delay before subscription.
        final long start = System.currentTimeMillis();
        final File decodeMixFile = mManager.generateMixDecodeFile();
        final File mixOutFile = mManager.generateMixFile();

        @SuppressWarnings("unchecked")
        Observable<File>[] decodes = new Observable[files.length];
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // The input at position i decodes to <key>_decode_i.mp3, so inputs never share a
            // decode file.
            File decodeOut = mManager.generateDecodeAudioFile(i);
            decodes[i] = decodeFileObservable(file, decodeOut);
        }

        // zip waits for one emission from every decode and passes them in the order of the decodes
        // array, so decodeFiles keeps the input order. An error from any decode reaches the
        // subscriber and skips mixing.
        return Observable.zip(decodes, new FuncN<File>() {
            @Override
            public File call(Object... args) {
                try {
                    File[] decodeFiles = new File[args.length];
                    for (int i = 0; i < decodeFiles.length; i++) {
                        decodeFiles[i] = (File) args[i];
                    }
                    mixAudioFile(decodeMixFile, decodeFiles);
                    encoderMixAacFile(decodeMixFile, mixOutFile);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Wrapping in an unchecked exception lets RxJava deliver the failure to
                    // onError, since FuncN cannot throw checked exceptions.
                    throw new RuntimeException(e);
                }
                long end = System.currentTimeMillis();
                BuglyCompat.d(TAG, "音频混音------>" + (end - start) + "ms" + "----->" + mixOutFile.getAbsolutePath());

                // mixOutFile is returned only when mixing did not throw FileNotFoundException.
                return mixOutFile;
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Every input is checked before the listener is created, so a missing input fails before the
     * output file is opened.
     */
    protected void mixAudioFile(final File out, File... inFiles) throws FileNotFoundException {
        for (File inFile : inFiles) {
            FileUtil.checkedFileNotFound(inFile);
        }

        mAudioMixer.setOnAudioMixListener(new MultiAudioMixer.OnAudioMixListener() {

            // The field initializer opens the output stream while the listener is being built,
            // which is why this method can throw FileNotFoundException. The stream is closed on
            // completion or on error.
            FileOutputStream fosRawMixAudio = new FileOutputStream(out.getAbsolutePath());

            @Override
            public void onMixing(byte[] pcmAudio) throws IOException {
                // Appends each mixed PCM chunk as it arrives, so the raw file grows in mixing
                // order.
                fosRawMixAudio.write(pcmAudio);
            }

            @Override
            public void onMixError(int errorCode) {
                try {
                    if (fosRawMixAudio != null) {
                        fosRawMixAudio.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMixComplete() {
                try {
                    if (fosRawMixAudio != null) {
                        fosRawMixAudio.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        mAudioMixer.mixAudios(inFiles);
    }

    protected void encoderMixAacFile(File rawFile, final File outFile) {
        // Reads the raw PCM mix at rawFile and writes the AAC-encoded result to outFile.
        AudioEncoder.createAacEncoder(rawFile.getAbsolutePath()).encodeToFile(outFile.getAbsolutePath());
    }
}
