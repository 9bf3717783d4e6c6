/*
 * Sends HTTP requests through HttpURLConnection. execute builds the connection on the calling
 * thread and hands the upload and the response read to a pooled worker. It then waits on a shared
 * lock for at most the request timeout before taking the collected body. executeSync and
 * executeAsyncWithCallback encode request.text as a UTF-8 body and decode non-binary responses
 * into result.label. executeAsync and executeAsyncWithCallback run execute on the same pool
 * through TransportTask, and close stops the pool from taking new work.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class HttpTransport extends HttpClient
{
    public static final int DEFAULT_MODE = 0;
    public ExecutorService executor;
    
    public HttpTransport() {
        // A cached pool creates threads on demand and reuses idle ones, so concurrent requests do
        // not queue behind each other.
        executor = Executors.newCachedThreadPool();
    }
    
    @Override
    public TransferResult execute(final app.transport.HttpRequest request) {
        final TransferResult result = new TransferResult(request);
        URL url;
        final HttpURLConnection connection;
        
        // create connection
        try {
            url = new URL(request.url);
            connection = (HttpURLConnection) url.openConnection();
            // Starts as POST and the switch overrides it for the listed methods, so any other
            // method value stays POST.
            connection.setRequestMethod("POST");
            switch (request.method) {
                case Get:
                    connection.setRequestMethod("GET");
                    break;
                case Head:
                    connection.setRequestMethod("HEAD");
                    break;
                case Post:
                    connection.setRequestMethod("POST");
                    break;
                case Put:
                    connection.setRequestMethod("PUT");
                    break;
                case Patch:
                    connection.setRequestMethod("PATCH");
                    break;
                case Delete:
                    connection.setRequestMethod("DELETE");
                    break;
            }
        } catch (Exception e) {
            // A malformed URL or a failure to open the connection is rethrown as a
            // RuntimeException before any callback runs.
            throw new RuntimeException(e);
        }
        
        // configure headers
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        
        // set request properties
        connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
        // The same timeout, in milliseconds, bounds connecting, each read and the wait below; for
        // HttpURLConnection, 0 means no limit.
        connection.setConnectTimeout(request.timeout);
        connection.setReadTimeout(request.timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if (request.body != null) {
            connection.setDoOutput(true);
        }
        
        // invoke the request callback
        if (request.requestCallback != null) {
            ValueHolder value = new ValueHolder();
            value.value = request.label;
            request.requestCallback.invoke(value);
        }
        
        // synchronization variables
        final SchedulerLock lock = new SchedulerLock();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final boolean[] done = new boolean[1];
        final RuntimeException[] exception = new RuntimeException[1];
        final boolean[] expired = new boolean[1];
        done[0] = false;
        exception[0] = null;
        
        synchronized (lock) {
            // execute request
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    RuntimeException uncaught = null;
                    final Map<String, String> headers = new HashMap<String, String>();
                    
                    try {
                        // connection stream
                        InputStream is = null;
                        
                        // write body
                        if (request.body != null) {
                            OutputStream os = connection.getOutputStream();
                            os.write(request.body);
                            os.flush();
                            os.close();
                        }
                        
                        // listen to response
                        try {
                            try {
                                is = connection.getInputStream();
                            } catch (IOException e) {
                                is = connection.getErrorStream();
                            }
                        } catch (Exception e) {
                            is = null;
                        }
                        
                        // handle compression
                        if (is != null) {
                            String encoding = connection.getContentEncoding();
                            // Decompression matches the gzip and deflate encodings requested
                            // above; any other encoding is read unchanged.
                            if ("gzip".equalsIgnoreCase(encoding)) {
                                is = new GZIPInputStream(is);
                            } else if ("deflate".equalsIgnoreCase(encoding)) {
                                // The default inflater expects zlib-wrapped deflate data.
                                Inflater inflater = new Inflater();
                                is = new InflaterInputStream(is, inflater);
                            }
                        }
                        
                        // read response
                        result.bytesWritten = connection.getResponseCode();
                        // Index 0 is the status line, which has a null key and is skipped. The
                        // loop stops at the first index where both key and value are null, and a
                        // repeated header name keeps only its last value.
                        for (int index = 0; ; index++) {
                            String key = connection.getHeaderFieldKey(index);
                            String value = connection.getHeaderField(index);
                            if (key == null && value == null) {
                                break;
                            } else if (key != null) {
                                headers.put(key, value);
                            }
                        }
                        
                        // read data if necessary
                        if (is != null) {
                            // Reads in 16 KiB chunks until read returns -1, collecting everything
                            // in body.
                            byte[] buffer = new byte[16384];
                            for (int read; ;) {
                                read = is.read(buffer, 0, buffer.length);
                                if (read == -1) {
                                    break;
                                }
                                body.write(buffer, 0, read);
                            }
                            body.flush();
                            is.close();
                        }
                        
                    } catch (Exception e) {
                        // Failures are captured rather than thrown on the worker, so the waiting
                        // thread can rethrow them.
                        uncaught = new RuntimeException(e);
                    }
                    
                    connection.disconnect();
                    
                    // notify listeners
                    synchronized (lock) {
                        // If the caller has already stopped waiting, the headers are not copied
                        // into the result it returned.
                        if (!expired[0]) {
                            result.headers.putAll(headers);
                        }
                        done[0] = true;
                        exception[0] = uncaught;
                        lock.notify();
                    }
                }
            });
            
            // wait for work
            lock.waitFor(request.timeout);
            
            // A worker exception is rethrown here only if the worker finished before the wait
            // ended; an exception raised after that never reaches the caller.
            if (exception[0] != null) {
                throw exception[0];
            }
            
            // On timeout, expired is set and result.data is not assigned.
            if (done[0])
                result.data = body.toByteArray();
            else
                expired[0] = true;
        }
        
        // invoke the response callback
        if (request.responseCallback != null) {
            ValueHolder2 value = new ValueHolder2();
            value.value = request.label;
            request.responseCallback.invoke(value);
        }
        
        return result;
    }
    
    @Override
    public void executeAsync(HttpRequest request, IAction1<TransferResult> callback) {
        // Unlike executeAsyncWithCallback, this does not encode request.text and does not decode
        // the response into a label.
        executor.submit(new TransportTask(this, this, request, callback));
    }
    
    @Override
    public TransferResult executeSync(HttpRequest request) {
        // When request.text is set, it replaces any body already on the request.
        if (request.text != null) {
            try {
                request.body = request.text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                request.body = request.text.getBytes();
            }
        }
        
        // blocking operation
        TransferResult result = execute(request);
        
        String contentType = getContentType(result);
        // Decoding needs a content type other than exactly "application/octet-stream".
        // "text/plain" is decoded as UTF-8 whatever charset it names, while a missing header
        // leaves label as it was.
        if (result.data != null && contentType != null && contentType.equals("application/octet-stream") == false) {
            String text = null;
            
            try {
                byte[] bytes = result.data;
                try {
                    text = new String(bytes, 0, bytes.length, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    text = new String(bytes, 0, bytes.length);
                }
                
                result.label = text;
            } catch (Exception e) {
            }
        }
        
        return result;
    }
    
    @Override
    public void executeAsyncWithCallback(HttpRequest request, final IAction1<TransferResult> callback) {
        if (request.text != null) {
            try {
                request.body = request.text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                request.body = request.text.getBytes();
            }
        }
        
        // The wrapper decodes the response on the worker thread before handing the result to the
        // caller's callback.
        IAction1<TransferResult> del = new IAction1<TransferResult>() {
            @Override
            public void invoke(TransferResult result) {
                String contentType = getContentType(result);
                if (result.data != null && contentType != null && contentType.equals("application/octet-stream") == false) {
                    String text = null;
                    
                    try {
                        byte[] bytes = result.data;
                        try {
                            text = new String(bytes, 0, bytes.length, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            text = new String(bytes, 0, bytes.length);
                        }
                        
                        result.label = text;
                    } catch (Exception e) {
                    }
                }
                
                callback.invoke(result);
            }
        };
        // TransportTask turns an exception from execute into result.error, so the wrapper still
        // receives a result.
        executor.submit(new TransportTask(this, this, request, del));
    }
    
    @Override
    public void close() {
        // shutdown lets submitted requests finish but rejects new ones, so later calls on this
        // transport fail with RejectedExecutionException.
        executor.shutdown();
    }
    
    /**
     * Header names keep the case the server sent, so the lookup ignores case; the first match
     * wins, and null means there is no content type.
     */
    public final String getContentType(TransferResult result) {
        for (String contentTypeKey : result.headers.keySet()) {
            if (contentTypeKey.equalsIgnoreCase("content-type")) {
                String contentType = result.headers.get(contentTypeKey);
                return contentType;
            }
        }
        return null;
    }
}
