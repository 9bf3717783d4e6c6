/*
 * Gathers independent static helpers that keep no state of their own apart from one public static
 * field. The question-and-answer helpers read the Q&A component obtained from ConfMgr and turn its
 * questions into ordered list items per tab, with short answer previews for each question. Several
 * Size and integer helpers treat negative values, usually -1, as "unset", and a group of check
 * methods throws exceptions whose text is built by lenientFormat. A small hash-table toolkit keeps
 * chain links in byte, short or int arrays sized by newPowerOfTwoArray, and a call-log pair writes
 * and reads one JSON object per line in a file that getCallLogFile(true) creates before
 * loadCallLogEntries can find it. The remaining methods convert transport and key types, post
 * telemetry events through MonitorLogService, and score text to choose an encoding mode.
 */
package b.h.a.d.u;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import app.chat.ui.ScheduledMeetingItem;
import app.account.ui.ThirdPartySignIn;
import app.list.state.MeetingTrackEvent;
import app.qa.item.AnsweringQuestionItem;
import app.qa.item.DismissedQuestionItem;
import app.qa.item.HiddenQuestionItem;
import app.qa.item.NewQuestionItem;
import app.qa.item.PinnedQuestionItem;
import app.qa.item.QuestionItem;
import app.qa.item.RankedQuestionItem;
import app.qa.item.ReadQuestionItem;
import app.qa.item.SortedQuestionItem;
import app.text.spans.MarkdownImageLoader;

import com.brivivel.zoom.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.common.primitives.Ints;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zipow.cmmlib.AppUtil;
import com.zipow.videobox.JoinByURLActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQAAnswer;
import com.zipow.videobox.confapp.qa.ZoomQABasicItem;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.confapp.qa.ZoomQAQuestion;
import com.zipow.videobox.ptapp.FBAuthHelper;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.thirdparty.AuthResult;
import com.zipow.videobox.util.ThirdPartUtil;
import com.zipow.videobox.util.ZmPtUtils;


import fm.lanvozo.Size;

import app.transport.CandidateState;
import app.transport.CandidateProtocol;
import app.transport.CertificateKey;
import app.transport.CipherSuite;
import app.transport.EcKeyPair;
import app.transport.EcKeyUtil;
import app.transport.KeyType;
import app.transport.RsaKeyPair;
import app.transport.CandidateType;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.tls.SignatureAndHashAlgorithm;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.thirdparty.googledrive.GoogleDriveMgr;

public class ArrayUtils {
    public static com.hannesdorfmann.fragmentargs.FragmentArgsInjector cachedInstance;

    /**
     * Appends content to builder and covers exactly the appended range with an ImageSpan built
     * from the drawable the loader returns for source. Returns false and leaves builder unchanged
     * when content is null or empty.
     */
    public static boolean appendIconSpan(SpannableStringBuilder builder, SpannableStringBuilder content, TextView textView, String source, MarkdownImageLoader.ImageLoadListener listener) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Taken before the append so it marks where the new content starts; for example, a builder
        // of length 12 and content of length 3 gets a span over 12 to 15.
        int length = builder.length();
        Drawable drawable = new MarkdownImageLoader(textView.getContext()).loadImageDrawable(source);
        ImageSpan span = new ImageSpan(drawable, 0);
        builder.append(content);
        builder.setSpan(span, length, builder.length(), 33);
        return true;
    }

    /**
     * A null argument yields the other one as it is, so two nulls give null; otherwise each
     * dimension is combined by minNonNegativeInt.
     */
    public static Size minSize(Size size, Size other) {
        if (size == null) {
            return other;
        }
        if (other == null) {
            return size;
        }
        // Negative dimensions count as unset, so (-1, 40) and (30, 20) give (30, 20): width 30
        // because -1 is skipped, height min(40, 20).
        return new Size(minNonNegativeInt(size.width, other.width), minNonNegativeInt(size.height, other.height));
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument with a non-null second is
     * not.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Rounds each of the first six costs up into roundedCosts and marks in minFlags every index
     * whose rounded cost equals the smallest seen; returns that smallest value. All three arrays
     * need at least six slots.
     */
    public static int fillMinCost(float[] costs, int[] roundedCosts, int min, byte[] minFlags) {
        Arrays.fill(minFlags, (byte) 0);
        for (int i = 0; i < 6; i++) {
            int ceil = (int) Math.ceil((double) costs[i]);
            roundedCosts[i] = ceil;
            // A strictly smaller cost clears all earlier marks so only ties with the new minimum
            // survive. Example: costs 1.2, 2, 2.5, 3, 3, 1.0 round to 2, 2, 3, 3, 3, 1; indices 0
            // and 1 are marked, then index 5 resets them, so the result is 1 with only index 5
            // marked.
            if (min > ceil) {
                Arrays.fill(minFlags, (byte) 0);
                min = ceil;
            }
            if (min == ceil) {
                minFlags[i] = (byte) (minFlags[i] + 1);
            }
        }
        return min;
    }

    // Keeps only digits, trims the number to 11 digits and puts spaces at the group positions.
    public static void formatPhoneNumber(Editable editable, int type) {
        if (editable != null) {
            int index = 0;
            // Removes every non-digit; i is stepped back after a delete because the next character
            // has shifted into position i.
            for (int i = 0; i < editable.length(); i++) {
                if (!isDecimalDigit(editable.charAt(i))) {
                    editable.delete(i, i + 1);
                    i--;
                }
            }
            // Read after stripping, since the editable's selection follows the deletions made
            // above.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // While more than 11 digits remain, deletes the range from one before the selection
            // start to the selection end and moves both ends back one, which drops the characters
            // just before the cursor.
            while (editable.length() > 11) {
                int length = editable.length();
                int deleteStart = selectionStart - 1;
                // Stops trimming when the selection is missing or out of range (for example -1
                // when the editable has no selection), so the text may then stay longer than 11
                // digits.
                if (!(deleteStart >= 0 && selectionEnd >= 0 && selectionEnd >= deleteStart && deleteStart <= length && selectionEnd <= length)) {
                    break;
                }
                editable.delete(deleteStart, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            // Type 2 puts the first space after four digits, every other type after three.
            int firstSpace = type == 2 ? 4 : 3;
            // The second space goes at 7 only for types other than 1 and 2 with fewer than 11
            // characters; otherwise at 8. Example, type 0 with 12345678901: spaces go in at 3 and
            // then 8, giving "123 4567 8901".
            int secondSpace = (type != 1 && type != 2 && editable.length() < 11) ? 7 : 8;
            for (; index < editable.length(); index++) {
                char charAt = editable.charAt(index);
                // A non-digit in the last position, such as a trailing space, is dropped and
                // formatting ends there.
                if (index == editable.length() - 1 && !isDecimalDigit(charAt)) {
                    editable.delete(index, index + 1);
                    break;
                }
                if (index != firstSpace && index != secondSpace) {
                    if (!isDecimalDigit(charAt)) {
                        editable.delete(index, index + 1);
                        index--;
                    }
                } else if (isDecimalDigit(charAt)) {
                    editable.insert(index, " ");
                } else if (charAt != ' ') {
                    editable.replace(index, index + 1, " ");
                }
            }
        }
    }

    /**
     * True when either dimension is strictly larger with both sides non-negative. Example: (5, 10)
     * against (8, 9) fails on width, then passes on height 10 > 9; (-1, 10) against (8, 9) skips
     * width and also passes on height.
     */
    public static boolean isLargerSize(Size size, Size other) {
        if (size == null || other == null) {
            return false;
        }
        int width = size.width;
        int otherWidth;
        if (width < 0 || (otherWidth = other.width) < 0 || width <= otherWidth) {
            int height = size.height;
            if (height < 0) {
                return false;
            }
            int otherHeight = other.height;
            return otherHeight >= 0 && height > otherHeight;
        }
        return true;
    }

    /**
     * Wraps the certificate's encoded bytes in a one-entry list framed by TLS three-byte lengths
     * and parses it back into a bouncycastle TLS Certificate. Any failure, including a parse
     * error, is rethrown as RuntimeException.
     */
    public static org.bouncycastle.crypto.tls.Certificate toKeyInfo(app.transport.Certificate certificate) {
        try {
            byte[] encoded = certificate.getEncoded().toArray();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The outer length covers the single entry plus its own three-byte length prefix; a
            // 500-byte certificate is written as 503, then 500, then the 500 bytes.
            TlsUtils.writeUint24(encoded.length + 3, byteArrayOutputStream);
            TlsUtils.writeUint24(encoded.length, byteArrayOutputStream);
            byteArrayOutputStream.write(encoded, 0, encoded.length);
            return org.bouncycastle.crypto.tls.Certificate.parse(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds an AuthResult from the redirect URI for auth types 8, 10 and 11 and either shows the
     * third-party sign-in screen or calls activity.x(). Returns false when third-party support is
     * off, for any other type, and after dispatching; returns true only on the early exits below.
     */
    public static boolean handleAuthUri(JoinByURLActivity activity, int authType, Uri uri) {
        if (!ThirdPartUtil.isThirdPartEnable) {
            return false;
        }
        // The type and the full URI string are stored before any query parameter is read, so they
        // are set on every path.
        AuthResult authResult = new AuthResult();
        authResult.f = authType;
        authResult.l = uri.toString();
        if (authType == 8) {
            authResult.t = uri.getQueryParameter("token");
            authResult.c0 = uri.getQueryParameter("errorno");
            authResult.d0 = uri.getQueryParameter("errormsg");
            String back = uri.getQueryParameter("back");
            // When StringUtil.m holds for both the token and the errorno values, the method
            // returns true without dispatching anything.
            if (StringUtil.m(authResult.t) && StringUtil.m(authResult.c0)) {
                return true;
            }
            // A launch from recents goes to activity.x() instead of the sign-in screen.
            boolean launchedFromHistory = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
            // A back value of "googleDrive" never opens the sign-in screen or calls activity.x();
            // it only passes the token and error message on to the drive object.
            if (back != null && back.equals("googleDrive")) {
                if (!StringUtil.m(authResult.t)) {
                    FBAuthHelper authHelper = PTApp.getInstance().getFBAuthHelper();
                    // Without an FBAuthHelper the token cannot be turned into an auth code, so the
                    // method returns true and the error message is not forwarded either.
                    if (authHelper == null) {
                        return true;
                    }
                    // The token is passed through decryptGoogleAuthCode first; the drive object
                    // receives the result, not the raw token.
                    String authCode = authHelper.decryptGoogleAuthCode(authResult.t);
                    GoogleDriveMgr.getInstance().getGoogleDrive(activity).setAuthCode(authCode);
                }
                if (!StringUtil.m(authResult.d0)) {
                    GoogleDriveMgr.getInstance().getGoogleDrive(activity).setAuthErrorMsg(authResult.d0);
                }
            } else if (StringUtil.m(back) && !PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin() && !launchedFromHistory) {
                ThirdPartySignIn.show(activity, authResult);
            } else {
                activity.x();
            }
        } else if (authType == 10) {
            authResult.t = uri.getQueryParameter("token");
            authResult.c0 = uri.getQueryParameter("errorno");
            authResult.d0 = uri.getQueryParameter("errormsg");
            authResult.e0 = uri.getQueryParameter("expire");
            if (StringUtil.m(authResult.t) && StringUtil.m(authResult.c0)) {
                return true;
            }
            boolean launchedFromHistory = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
            if (!PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin() && !launchedFromHistory) {
                ThirdPartySignIn.show(activity, authResult);
            } else {
                activity.x();
            }
        } else if (authType == 11) {
            authResult.t = uri.getQueryParameter("token");
            authResult.b0 = uri.getQueryParameter("asToken");
            authResult.c0 = uri.getQueryParameter("errorno");
            authResult.d0 = uri.getQueryParameter("errormsg");
            // Type 11 stores "asToken" in b0 and uses authResult.b() in place of the token check
            // for its early return.
            if (!authResult.b() && StringUtil.m(authResult.c0)) {
                return true;
            }
            boolean launchedFromHistory = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
            if (!PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin() && !launchedFromHistory) {
                ThirdPartySignIn.show(activity, authResult);
            } else {
                activity.x();
            }
        }
        // Reached after any dispatch and for auth types other than 8, 10 and 11; those types leave
        // authResult unused.
        return false;
    }

    public static <T> int sizeOf(ArrayList<T> list) {
        return list.size();
    }

    /**
     * Maps each known protocol to its lowercase name; any other value, including null, gives
     * "unknown".
     */
    public static String protocolName(CandidateProtocol protocol) {
        return protocol == CandidateProtocol.Udp ? "udp" : protocol == CandidateProtocol.Tcp ? "tcp" : protocol == CandidateProtocol.Tls ? "tls" : "unknown";
    }

    /**
     * Despite the name, builds EC private-key parameters from the key pair's private scalar and
     * its curve's domain parameters. Returns null for any key type other than Ecdsa.
     */
    public static AsymmetricKeyParameter toEcPublicKeyParams(app.transport.Certificate certificate) {
        CertificateKey key = certificate.key;
        if (key.getKeyType() == KeyType.Ecdsa) {
            EcKeyPair ecKey = (EcKeyPair) key;
            // Signum 1 reads the byte array as an unsigned magnitude, so a leading byte of 0x80 or
            // more does not make the scalar negative.
            return new ECPrivateKeyParameters(new BigInteger(1, ecKey.privateKey), EcKeyUtil.getDomainParameters(ecKey.curve));
        }
        return null;
    }

    /**
     * Reads the call-log file written by appendCallLogEntry, one JSON object per line, in file
     * order. Returns null when the file is absent or when any line fails to read or parse, so
     * results are all or nothing; an existing empty file gives an empty list.
     */
    public static List<JsonObject> loadCallLogEntries() {
        File callLogFile = getCallLogFile(false);
        if (callLogFile == null || !callLogFile.exists()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(callLogFile));
            try {
                ArrayList<JsonObject> entries = new ArrayList<>();
                Gson gson = new Gson();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    entries.add(gson.fromJson(line, JsonObject.class));
                }
                reader.close();
                return entries;
            } catch (Throwable error) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
                throw error;
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns -1 for a null size, matching the negative "unset" value the other Size helpers skip.
     */
    public static int getHeight(Size size) {
        if (size == null) {
            return -1;
        }
        return size.height;
    }

    // Removes the matching entry from the bucket chain and returns its index, or -1 if absent.
    public static int findIndexInHashTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = hashOf(key);
        int tableIndex = hash & mask;
        int next = getArrayElement(table, tableIndex);
        if (next == 0) {
            return -1;
        }
        // With mask 7 and a hash of 0x2A, the bucket is 2 and the stored prefix to compare is
        // 0x28.
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            // Converts the stored 1-based link to an array index, so a link of 3 reads entries[2].
            next--;
            int entry = entries[next];
            // The stored prefix is compared first as a cheap filter before equals runs; with
            // values null only the key has to match.
            if ((entry & hashPrefixMask) == hashPrefix && objectsEqual(key, keys[next]) && (values == null || objectsEqual(value, values[next]))) {
                int newNext = entry & mask;
                // The match was the chain head, so the table slot takes over the match's next
                // link.
                if (lastEntryIndex == -1) {
                    setArrayElement(table, tableIndex, newNext);
                } else {
                    // A match further down rewrites only the link bits of the previous entry,
                    // keeping its stored hash prefix through mergeBits.
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask);
                }
                return next;
            }
            int nextIndex = entry & mask;
            if (nextIndex == 0) {
                return -1;
            }
            // Remembers the 0-based index of the entry just passed so it can be relinked if the
            // next one matches.
            lastEntryIndex = next;
            next = nextIndex;
        }
    }

    /**
     * Reverses the whole array in place by swapping mirrored pairs; for odd lengths the middle
     * byte stays put, so 1, 2, 3 becomes 3, 2, 1.
     */
    public static void swapHalfBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length / 2; i++) {
            byte swapped = bytes[(bytes.length - i) - 1];
            bytes[(bytes.length - i) - 1] = bytes[i];
            bytes[i] = swapped;
        }
    }

    /**
     * Lists are read by index in constant time; an empty list throws NoSuchElementException.
     */
    public static <T> T lastElement(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
        // Other iterables are walked to the end. On an empty one the first next() call fails,
        // which standard iterators signal with NoSuchElementException.
        Iterator<T> iterator = iterable.iterator();
        while (true) {
            T next = iterator.next();
            if (!iterator.hasNext()) {
                return next;
            }
        }
    }

    public static int arrayLength(Object[] array) {
        return array.length;
    }

    /**
     * Applies the given value as the elevation of the view's background drawable, not of the view
     * itself.
     */
    public static void setCornerRadiusOnView(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            // A background that is not a MaterialShapeDrawable is left untouched.
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Builds a comma-joined list of who is answering the question live. Returns null when ConfMgr
     * has no Q&A component, and an empty string when nobody qualifies.
     */
    public static String getLiveAnsweringNames(Context context, ZoomQAQuestion question) {
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The local user's label always comes first; with two other answerers the result reads the
        // you-label, then ",nameA,nameB".
        if (question.amILiveAnswering()) {
            stringBuffer.append(context.getString(R.string.zm_lbl_content_you));
        }
        int liveAnsweringCount = question.getLiveAnsweringCount();
        if (liveAnsweringCount > 0) {
            for (int i = 0; i < liveAnsweringCount; i++) {
                String liveAnsweringJIDAt = question.getLiveAnsweringJIDAt(i);
                // The local user's JID is skipped in the loop because the label above already
                // covers it.
                if (!qaComponent.isJIDMyself(liveAnsweringJIDAt)) {
                    String userNameByJID = qaComponent.getUserNameByJID(liveAnsweringJIDAt);
                    if (!StringUtil.m(userNameByJID)) {
                        // A separator goes in only after earlier text, so there is no leading
                        // comma, and the comma has no following space.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(userNameByJID);
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    public static void updateElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        // Sums the elevation of every ancestor View, stopping at the first parent that is not a
        // View. Skipped unless the drawable's elevation overlay is enabled.
        if (materialShapeDrawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            while (parent instanceof View) {
                View parentView = (View) parent;
                elevation += parentView.getElevation();
                parent = parent.getParent();
            }
            materialShapeDrawable.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * Resolves the call-log path under AppUtil's data path. With create false the File is returned
     * whether or not it exists; with create true missing parent folders and an empty file are
     * created.
     */
    public static File getCallLogFile(boolean create) {
        File file = new File(AppUtil.getDataPath(create, false) + File.separator + "pushcalllog.txt");
        if (create && !file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile == null) {
                    return null;
                }
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException ignored) {
                return null;
            }
        }
        return file;
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again, so that every input bit affects
     * the low bits a table mask keeps. Arithmetic wraps on overflow, and an input of 0 stays 0.
     */
    public static int mixHash(int hashCode) {
        return (Integer.rotateLeft(hashCode * -862048943, 15) * 461845907);
    }

    /**
     * Returns an empty string for a null view or empty text; otherwise each character becomes its
     * own string, and these are passed with "," to StringUtil.c.
     */
    public static String getCommaSeparatedViewText(TextView textView) {
        if (textView == null) {
            return "";
        }
        String empty = "";
        Context context = textView.getContext();
        String text = textView.getText().toString();
        return !TextUtils.isEmpty(text) ? StringUtil.c(text.split(""), ",") : empty;
    }

    /**
     * A null object hashes as 0, which mixHash leaves at 0.
     */
    public static int hashOf(Object object) {
        return mixHash(object == null ? 0 : object.hashCode());
    }

    /**
     * Same character split as getCommaSeparatedViewText, but for a plain string; "abc" is passed
     * on as "a", "b", "c".
     */
    public static String toCommaSeparatedChars(String text) {
        return TextUtils.isEmpty(text) ? "" : StringUtil.c(text.split(""), ",");
    }

    /**
     * Appends one question's rows: a NewQuestionItem header, an AnsweringQuestionItem when others
     * answer live, up to two written answers, an optional PinnedQuestionItem and an optional
     * DismissedQuestionItem divider.
     */
    public static void addQuestionItems(List<QuestionItem> list, ZoomQAQuestion question, boolean showAllAnswers, boolean addDivider) {
        list.add(new NewQuestionItem(question.getItemID(), question));
        boolean isMarkedAsDismissed = question.isMarkedAsDismissed();
        if (hasLiveAnswerers(question)) {
            list.add(new AnsweringQuestionItem(question.getItemID(), question));
        }
        int answerCount = question.getAnswerCount();
        if (answerCount > 0) {
            int answeredCount = 0;
            boolean hasMore = false;
            // Live answers and null slots are skipped and not counted, but i stays the raw answer
            // index, so SortedQuestionItem points at the true position in the question.
            for (int i = 0; i < answerCount; i++) {
                ZoomQAAnswer answer = question.getAnswerAt(i);
                if (answer != null && !answer.isLiveAnswer()) {
                    // From the third written answer on, hasMore is set and the row is left out
                    // unless showAllAnswers. Five written answers without expansion add two rows
                    // and a PinnedQuestionItem with hasMore true and count 5.
                    if (++answeredCount > 2) {
                        hasMore = true;
                        if (!showAllAnswers) {
                            continue;
                        }
                    }
                    list.add(new SortedQuestionItem(question.getItemID(), question, i));
                }
            }
            // When all answers are live, answeredCount stays 0 and the pinned row appears only if
            // attendees may answer and the question is not dismissed.
            if (hasMore || (canAttendeeAnswer() && !isMarkedAsDismissed)) {
                list.add(new PinnedQuestionItem(question.getItemID(), question, hasMore, answeredCount));
            }
        } else if (canAttendeeAnswer() && !isMarkedAsDismissed) {
            // With no answers at all, the pinned row is passed false and a count of 1.
            list.add(new PinnedQuestionItem(question.getItemID(), question, false, 1));
        }
        if (addDivider) {
            list.add(new DismissedQuestionItem(question.getItemID(), question));
        }
    }

    /**
     * Tabs 0 to 4 map to all, mine, open, answered and dismissed counts; any other tab falls back
     * to the total. Returns 0 without a Q&A component.
     */
    public static int getQuestionCountByTab(int tab) {
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return 0;
        }
        if (tab == 0) {
            return qaComponent.getQuestionCount();
        }
        if (tab == 1) {
            return qaComponent.getMyQuestionCount();
        }
        if (tab == 2) {
            return qaComponent.getOpenQuestionCount();
        }
        if (tab == 3) {
            return qaComponent.getAnsweredQuestionCount();
        }
        if (tab == 4) {
            return qaComponent.getDismissedQuestionCount();
        }
        return qaComponent.getQuestionCount();
    }

    public static void addQuestionItemsWithAnswers(List<QuestionItem> list, ZoomQAQuestion question, boolean showAllAnswers, boolean addDivider, boolean dismissed) {
        boolean hasMore;
        // Same two-answer cut-off as addQuestionItems. RankedQuestionItem is added, with the total
        // count, only when there are more than two answers. ReadQuestionItem is chosen when the local
        // user answers live and no live answers exist yet. dismissed suppresses both it and
        // HiddenQuestionItem.
        list.add(new NewQuestionItem(question.getItemID(), question));
        if (hasLiveAnswerers(question)) {
            list.add(new AnsweringQuestionItem(question.getItemID(), question));
        }
        int answerCount = question.getAnswerCount();
        int answeredCount = 0;
        if (answerCount > 0) {
            boolean moreAnswers = false;
            for (int i = 0; i < answerCount; i++) {
                ZoomQAAnswer answer = question.getAnswerAt(i);
                if (answer != null && !answer.isLiveAnswer()) {
                    answeredCount++;
                    // The third written answer is the first one hidden, so three written answers
                    // without expansion show two rows plus a RankedQuestionItem carrying 3.
                    if (answeredCount > 2) {
                        moreAnswers = true;
                        if (!showAllAnswers) {
                            continue;
                        }
                    }
                    list.add(new SortedQuestionItem(question.getItemID(), question, i));
                }
            }
            hasMore = moreAnswers;
        } else {
            hasMore = false;
        }
        if (hasMore) {
            list.add(new RankedQuestionItem(question.getItemID(), question, answeredCount));
        }
        // ReadQuestionItem needs both no live answers yet and the local user answering live;
        // otherwise HiddenQuestionItem is added. With dismissed true, neither row is added.
        if (!question.hasLiveAnswers() && question.amILiveAnswering() && !dismissed) {
            list.add(new ReadQuestionItem(question.getItemID(), question));
        } else if (!dismissed) {
            list.add(new HiddenQuestionItem(question.getItemID(), question));
        }
        if (addDivider) {
            list.add(new DismissedQuestionItem(question.getItemID(), question));
        }
    }

    /**
     * Despite the name, builds full RSA private CRT parameters from all eight key-pair fields,
     * each read as an unsigned big-endian number. Returns null for any key type other than Rsa.
     */
    public static AsymmetricKeyParameter toRsaPublicKeyParams(app.transport.Certificate certificate) {
        CertificateKey key = certificate.key;
        if (key.getKeyType() == KeyType.Rsa) {
            RsaKeyPair rsaKey = (RsaKeyPair) key;
            return new RSAPrivateCrtKeyParameters(new BigInteger(1, rsaKey.modulus), new BigInteger(1, rsaKey.publicExponent), new BigInteger(1, rsaKey.privateExponent), new BigInteger(1, rsaKey.primeP), new BigInteger(1, rsaKey.primeQ), new BigInteger(1, rsaKey.primeExponentP), new BigInteger(1, rsaKey.primeExponentQ), new BigInteger(1, rsaKey.crtCoefficient));
        }
        return null;
    }

    /**
     * Reads a slot of a table made by newPowerOfTwoArray as an unsigned value: a byte of -1 reads
     * as 255 and a short of -1 as 65535. Any other array type is cast to int[].
     */
    public static int getArrayElement(Object table, int index) {
        return table instanceof byte[] ? ((byte[]) table)[index] & 255 : table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }

    /**
     * Returns the first entry whose signature code equals tag, or null for a null vector or no
     * match.
     */
    public static SignatureAndHashAlgorithm findByTag(Vector vector, short tag) {
        if (vector == null) {
            return null;
        }
        for (SignatureAndHashAlgorithm entry : (Vector<SignatureAndHashAlgorithm>) vector) {
            if (entry.getSignature() == tag) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Counterpart of getArrayElement: narrows to the slot type, so 300 written to a byte table
     * reads back as 44.
     */
    public static void setArrayElement(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Rewrites a colon-separated time such as "01:05:30" into digits followed by spoken unit
     * labels. Dashes are removed first, and text without a colon is returned with only that
     * change.
     */
    public static String getAccessibleTimeText(TextView textView) {
        String result = "";
        if (textView == null) {
            return "";
        }
        String text = textView.getText().toString();
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(text)) {
            result = text.contains("-") ? text.replaceAll("-", "") : text;
            if (result.contains(":")) {
                String[] parts = result.split(":");
                // Every part except the last must be digits only; otherwise the dash-free text
                // comes back unformatted.
                for (int i = 0; i < parts.length - 1; i++) {
                    if (!TextUtils.isDigitsOnly(parts[i])) {
                        return result;
                    }
                }
                int length = parts.length;
                String[] reversed = new String[length];
                // Reversed so index 0 is always seconds, 1 minutes, 2 hours and 3 days, whatever
                // the number of parts.
                for (int i = 0; i < parts.length; i++) {
                    reversed[i] = parts[(parts.length - i) - 1];
                }
                StringBuilder sb = new StringBuilder();
                // The length checks fall through: four parts emit days, then hours, then the
                // shared minutes and seconds; three start at hours; two go straight to minutes.
                // Example "01:05:30" gives 01 with the hour label, 05 with the minute label, then
                // 30 with the second label.
                if (length != 2) {
                    if (length != 3) {
                        if (length != 4) {
                            // One part (from "12:"), or five or more, gives an empty string.
                            return sb.toString();
                        }
                        sb.append(reversed[3]);
                        sb.append(context.getString(R.string.zm_sip_accessbility_day_67408));
                    }
                    sb.append(reversed[2]);
                    sb.append(context.getString(R.string.zm_sip_accessbility_hour_67408));
                }
                // Minutes of "00" are dropped, so "00:45" reads only as 45 with the second label.
                if ("00".equals(reversed[1])) {
                    sb.append(reversed[0]);
                    sb.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                } else {
                    sb.append(reversed[1]);
                    sb.append(context.getString(R.string.zm_sip_accessbility_minute_67408));
                    sb.append(reversed[0]);
                    sb.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                }
                return sb.toString();
            }
        }
        return result;
    }

    /**
     * Delegates to RxBinding, whose observable emits the current text on subscribe and then each
     * change.
     */
    public static final com.jakewharton.rxbinding4.InitialValueObservable<CharSequence> textChanges(TextView textView) {
        return com.jakewharton.rxbinding4.widget.RxTextView.textChanges(textView);
    }

    /**
     * Returns -1 for a null size, the same "unset" value getHeight uses.
     */
    public static int getWidth(Size size) {
        if (size == null) {
            return -1;
        }
        return size.width;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        // A null element throws NullPointerException, and values are narrowed by intValue, so 3.9
        // becomes 3.
        return Ints.toArray(collection);
    }

    /**
     * Builds the list rows for the open (2), answered (3) or dismissed (4) tab. Any other tab
     * gives an empty list, and a missing Q&A component gives null.
     */
    public static List<QuestionItem> getQuestionItemsForTab(int tab, HashMap<String, String> expandedItems) {
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return null;
        }
        ArrayList<QuestionItem> list = new ArrayList<>();
        if (tab == 2) {
            int openQuestionCount = qaComponent.getOpenQuestionCount();
            for (int i = 0; i < openQuestionCount; i++) {
                ZoomQAQuestion openQuestionAt = qaComponent.getOpenQuestionAt(i);
                if (openQuestionAt != null) {
                    int state = openQuestionAt.getState();
                    // Questions in state 3 or 4 are left out of every tab.
                    if (state != 3 && state != 4) {
                        String itemID = openQuestionAt.getItemID();
                        // A question shows all answers when its item id is a key of expandedItems.
                        // The divider is added for every index but the last, so when the last
                        // question is skipped, the previous shown one still ends with a divider.
                        addQuestionItemsWithAnswers(list, openQuestionAt, itemID != null && expandedItems.containsKey(itemID), i != openQuestionCount - 1, false);
                    }
                }
            }
        } else if (tab == 3) {
            int answeredQuestionCount = qaComponent.getAnsweredQuestionCount();
            for (int i = 0; i < answeredQuestionCount; i++) {
                ZoomQAQuestion answeredQuestionAt = qaComponent.getAnsweredQuestionAt(i);
                if (answeredQuestionAt != null) {
                    int state = answeredQuestionAt.getState();
                    if (state != 3 && state != 4) {
                        String itemID = answeredQuestionAt.getItemID();
                        addQuestionItemsWithAnswers(list, answeredQuestionAt, itemID != null && expandedItems.containsKey(itemID), i != answeredQuestionCount - 1, false);
                    }
                }
            }
        } else if (tab == 4) {
            int dismissedQuestionCount = qaComponent.getDismissedQuestionCount();
            for (int i = 0; i < dismissedQuestionCount; i++) {
                ZoomQAQuestion dismissedQuestionAt = qaComponent.getDismissedQuestionAt(i);
                if (dismissedQuestionAt != null) {
                    int state = dismissedQuestionAt.getState();
                    if (state != 3 && state != 4) {
                        String itemID = dismissedQuestionAt.getItemID();
                        // The dismissed tab passes true, so its questions get neither a
                        // ReadQuestionItem nor a HiddenQuestionItem row.
                        addQuestionItemsWithAnswers(list, dismissedQuestionAt, itemID != null && expandedItems.containsKey(itemID), i != dismissedQuestionCount - 1, true);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Maps each known candidate type to its short lowercase name; anything else, including null,
     * gives "unknown".
     */
    public static String candidateTypeName(CandidateType candidateType) {
        return candidateType == CandidateType.Host ? "host" : candidateType == CandidateType.ServerReflexive ? "srflx" : candidateType == CandidateType.Relayed ? "relay" : candidateType == CandidateType.PeerReflexive ? "prflx" : "unknown";
    }

    /**
     * Always throws, with a message holding the character and its code as four hex digits.
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        StringBuilder sb = new StringBuilder();
        sb.append("Illegal character: ");
        sb.append(c);
        sb.append(" (0x");
        // Pads the hex text with zeros to four digits; 'é' gives "(0x00e9)". A char never needs
        // more than four hex digits, so the substring length stays between 0 and 3.
        sb.append("0000".substring(0, 4 - hexString.length()));
        sb.append(hexString);
        sb.append(')');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends one entry as a single JSON line in the format loadCallLogEntries reads; a null entry
     * or a file that cannot be created writes nothing.
     */
    public static void appendCallLogEntry(JsonObject entry) {
        if (entry != null) {
            File callLogFile = getCallLogFile(true);
            if (callLogFile != null) {
                String json = new Gson().toJson(entry);
                try {
                    // The true flag opens the file for appending, so earlier entries are kept.
                    PrintWriter printWriter = new PrintWriter(new FileWriter(callLogFile, true));
                    try {
                        printWriter.write(json);
                        printWriter.println();
                        printWriter.close();
                    } catch (Throwable error) {
                        try {
                            printWriter.close();
                        } catch (Throwable ignored) {
                        }
                        throw error;
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static <T> void insertAt(ArrayList<T> list, int index, T element) {
        list.add(index, element);
    }

    /**
     * False for an id where StringUtil.m holds or when there is no Q&A component; otherwise true
     * only when the answer exists and its state is 1.
     */
    public static boolean isAnswerPending(String answerId) {
        if (StringUtil.m(answerId)) {
            return false;
        }
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return false;
        }
        ZoomQABasicItem answerByID = qaComponent.getAnswerByID(answerId);
        return answerByID != null && answerByID.getState() == 1;
    }

    /**
     * Both ConfMgr settings must be on; answering is not allowed without permission to view all
     * questions.
     */
    public static boolean canAttendeeAnswer() {
        ConfMgr instance = ConfMgr.getInstance();
        return instance.isAllowAttendeeViewAllQuestion() && instance.isAllowAttendeeAnswerQuestion();
    }

    /**
     * Same rule as canAttendeeAnswer, but with the upvote setting.
     */
    public static boolean canAttendeeUpvote() {
        ConfMgr instance = ConfMgr.getInstance();
        return instance.isAllowAttendeeViewAllQuestion() && instance.isAllowAttendeeUpvoteQuestion();
    }

    /**
     * Scores runs of equal cells along rows (horizontal) or columns: each run of five or more adds
     * 3 plus its length beyond five. A row 0,0,0,0,0,0,0,1 scores 5 from the run of seven zeros.
     */
    public static int computeRunPenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix, boolean horizontal) {
        int outerLimit;
        int innerLimit;
        if (horizontal) {
            outerLimit = matrix.getHeight();
        } else {
            outerLimit = matrix.getWidth();
        }
        if (horizontal) {
            innerLimit = matrix.getWidth();
        } else {
            innerLimit = matrix.getHeight();
        }
        byte[][] cells = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // runLength starts at 0, so the first cell yields a run of length 1 whichever branch
            // it takes.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current = horizontal ? cells[i][j] : cells[j][i];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += (runLength - 5) + 3;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // The run still open at the end of a line is scored here, since no changed cell closed
            // it.
            if (runLength >= 5) {
                penalty += (runLength - 5) + 3;
            }
        }
        return penalty;
    }

    /**
     * Builds the message for an out-of-range index, assuming the caller already knows it is out of
     * range: a negative index names that, any other index is reported as above size. A negative
     * size throws instead.
     */
    public static String validateIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        } else if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException("negative size: " + size);
        }
    }

    /**
     * Sends an implicit broadcast with the fixed action, the DEFAULT category and the status as an
     * int extra.
     */
    public static void sendMeetingStatus(Context context, int status) {
        Intent intent = new Intent();
        intent.setAction("us.zoom.videomeetings.intent.action.MEETING_STATUS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("status", status);
        context.sendBroadcast(intent);
    }

    /**
     * Accepts space, ASCII digits, uppercase ASCII letters and the three isSpecialSymbol
     * characters; lowercase letters fail.
     */
    public static boolean isAlphanumericOrSpace(char c) {
        return isSpecialSymbol(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Unlike the other name helpers, an unmapped state gives null instead of "unknown".
     */
    public static String getStatusName(CandidateState state) {
        return state == CandidateState.New ? "new" : state == CandidateState.Waiting ? "waiting" : state == CandidateState.InProgress ? "inProgress" : state == CandidateState.Succeeded ? "succeeded" : state == CandidateState.Failed ? "failed" : state == CandidateState.Closed ? "closed" : state == CandidateState.ConnectivityLost ? "connectivityLost" : null;
    }

    /**
     * Same rule as isAnswerPending, but looked up by question id.
     */
    public static boolean isQuestionPending(String questionId) {
        if (StringUtil.m(questionId)) {
            return false;
        }
        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return false;
        }
        ZoomQABasicItem questionByID = qaComponent.getQuestionByID(questionId);
        return questionByID != null && questionByID.getState() == 1;
    }

    /**
     * The message goes through String.valueOf, so a null message yields "null".
     */
    public static void checkArgumentWithValue(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * True when the question already has live answers or anyone besides the local user is
     * answering live. Example: the local user answering with a count of 1 gives false, and a count
     * of 2 gives true.
     */
    public static boolean hasLiveAnswerers(ZoomQAQuestion question) {
        return question.hasLiveAnswers() || (!question.amILiveAnswering() && question.getLiveAnsweringCount() > 0) || (question.amILiveAnswering() && question.getLiveAnsweringCount() > 1);
    }

    /**
     * The message uses the canonical name, which Java gives as null for anonymous and local
     * classes, producing "null must be set".
     */
    public static <T> void checkNotNullWithName(T reference, Class<T> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Accepts 5 to 40 characters starting with a lowercase ASCII letter; later characters are not
     * checked.
     */
    public static boolean isValidIdentifier(String value) {
        return value != null && value.length() <= 40 && value.length() >= 5 && value.charAt(0) <= 'z' && value.charAt(0) >= 'a';
    }

    /**
     * Returns index when 0 <= index < size. A negative index is reported before the size is
     * checked, so (-1, -3) throws IndexOutOfBoundsException while (2, -1) throws
     * IllegalArgumentException.
     */
    public static int checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The range is clamped to the array, so negative from or a to past the end is allowed; an
     * empty range gives true.
     */
    public static boolean allBytesNotOne(byte[] bytes, int from, int to) {
        int max = Math.max(from, 0);
        int min = Math.min(to, bytes.length);
        for (int i = max; i < min; i++) {
            if (bytes[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * String.valueOf of an int is never empty, so the message is always "at index N".
     */
    public static Object requireNonNullAtIndex(Object element, int index) {
        if (element != null) {
            return element;
        }
        String valueOf = String.valueOf(index);
        throw new NullPointerException(valueOf.length() != 0 ? "at index ".concat(valueOf) : new String("at index "));
    }

    /**
     * Like allBytesNotOne but down one column; rows are clamped to the matrix, and column itself
     * is not range-checked.
     */
    public static boolean columnHasNoOnes(byte[][] matrix, int column, int from, int to) {
        int max = Math.max(from, 0);
        int min = Math.min(to, matrix.length);
        for (int i = max; i < min; i++) {
            if (matrix[i][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key is checked first, so when both are null the message is "null key in entry:
     * null=null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueText.length() + 24);
            sb.append("null key in entry: null=");
            sb.append(valueText);
            throw new NullPointerException(sb.toString());
        } else if (value == null) {
            String keyText = String.valueOf(key);
            StringBuilder sb = new StringBuilder(keyText.length() + 26);
            sb.append("null value in entry: ");
            sb.append(keyText);
            sb.append("=null");
            throw new NullPointerException(sb.toString());
        }
    }

    /**
     * True on the main looper's thread. Elsewhere the observer is failed with
     * IllegalStateException naming the current thread, and false tells the caller not to continue.
     */
    public static final boolean checkMainThread(Observer<?> observer) {
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            return true;
        }
        // onSubscribe has to come before onError under the RxJava Observer contract, so an empty
        // disposable is handed over first.
        observer.onSubscribe(Disposable.empty());
        StringBuilder message = new StringBuilder("Expected to be called on the main thread but was ");
        Thread currentThread = Thread.currentThread();
        message.append(currentThread.getName());
        observer.onError(new IllegalStateException(message.toString()));
        return false;
    }

    /**
     * Fills each %s in order with the next argument; extra arguments go at the end in brackets and
     * unmatched %s stay literal. ("a %s", 1, 2, 3) gives "a 1 [2, 3]", ("%s and %s", 1) gives "1
     * and %s", and a null template is read as "null".
     */
    public static String lenientFormat(String template, Object... args) {
        String text = String.valueOf(template);
        int argIndex = 0;
        // Each argument is replaced in the caller's array by its string form.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String description = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + description, (Throwable) e);
                    StringBuilder sb = new StringBuilder();
                    sb.append("<");
                    sb.append(description);
                    sb.append(" threw ");
                    sb.append(e.getClass().getName());
                    sb.append(">");
                    arg = sb.toString();
                }
            }
            args[i] = arg;
        }
        // Sixteen characters per argument is only a starting capacity; the builder grows as
        // needed.
        StringBuilder builder = new StringBuilder((args.length * 16) + text.length());
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderStart = text.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append((CharSequence) text, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append((CharSequence) text, templateStart, text.length());
        // Arguments left over after the template runs out of placeholders are listed in brackets,
        // separated by ", ".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Zero passes; the name is used only in the exception message.
     */
    public static int checkNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    /**
     * Posts one MeetingTrackEvent whose event-type argument is the caller's type, with every keyed
     * container left empty.
     */
    public static void sendMeetingEventLogWithType(int type) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 1, 5, type, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * Unlike checkIndex, index equal to size is allowed, so (5, 5) passes and (6, 5) throws "index
     * (6) must not be greater than size (5)".
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(validateIndexMessage(index, size, "index"));
        }
        return index;
    }

    /**
     * The event type is 15 when enabled and 16 otherwise, and optionValue goes under boolean key
     * 35.
     */
    public static void sendMeetingOptionChange(boolean enabled, boolean optionValue) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        int eventType = enabled ? 15 : 16;
        sparseBooleanArray.put(35, optionValue);
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 1, 8, eventType, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * Reports the first bad bound: start outside 0 to size, then end outside 0 to size, otherwise
     * the inverted pair. (3, 2, 5) gives "end index (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? ((end >= 0 && end <= size) ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : validateIndexMessage(end, size, "end index")) : validateIndexMessage(start, size, "start index"));
        }
    }

    /**
     * Copies the meeting settings into keyed containers and posts one event. The video flags are
     * inverted, so their values are true when video is on.
     */
    public static void reportMeetingInfo(MeetingInfoProtos.MeetingInfoProto meetingInfoProto, String extraInfo) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        sparseBooleanArray.put(12, false);
        sparseBooleanArray.put(18, meetingInfoProto.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
        sparseBooleanArray.put(19, !meetingInfoProto.getHostVideoOff());
        sparseBooleanArray.put(20, !meetingInfoProto.getAttendeeVideoOff());
        sparseBooleanArray.put(25, meetingInfoProto.getCanJoinBeforeHost());
        sparseBooleanArray.put(27, meetingInfoProto.getUsePmiAsMeetingID());
        // Key 22 holds ZmPtUtils' answer for the join-before-host and PMI settings, the same two
        // values stored under 25 and 27.
        sparseBooleanArray.put(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(meetingInfoProto.getCanJoinBeforeHost(), meetingInfoProto.getUsePmiAsMeetingID()));
        sparseIntArray.put(21, ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), meetingInfoProto));
        longValues.put(15, meetingInfoProto.getStartTime());
        longValues.put(16, (long) meetingInfoProto.getDuration());
        sparseArray.put(1, meetingInfoProto.getTimeZoneId());
        // The extra text is stored under key 26 only when StringUtil.m does not hold for it.
        if (!StringUtil.m(extraInfo)) {
            sparseArray.put(26, extraInfo);
        }
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 0, 1, -1, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * Same -1 rules as clampInt, applied to doubles; only exactly -1.0 counts as unset.
     */
    public static double clampDouble(double value, double min, double max) {
        if (!(min == -1.0d && max == -1.0d)) {
            if (max == -1.0d) {
                if (value != -1.0d) {
                    value = Math.max(value, min);
                }
            } else if (min == -1.0d) {
                if (value == -1.0d) {
                    value = max;
                } else {
                    value = Math.min(value, max);
                }
            } else if (value == -1.0d) {
                value = min;
            } else {
                value = Math.min(Math.max(value, min), max);
            }
        }
        return value;
    }

    /**
     * Event type 0 when checked and 1 when not; the flag and the PMI choice are also stored under
     * keys 14 and 27.
     */
    public static void reportMeetingFlags(boolean checked, boolean usePmi) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        sparseBooleanArray.put(12, false);
        sparseBooleanArray.put(14, checked);
        sparseBooleanArray.put(27, usePmi);
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 0, 0, !checked ? 1 : 0, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * Treats -1 as unset for min, max and value alike. Examples: (-1, 10, 20) gives 10, (-1, -1,
     * 20) gives 20, (-1, 10, -1) stays -1, and (30, 10, 20) gives 20. Other negatives are ordinary
     * numbers, so (-5, -1, 20) gives -5.
     */
    public static int clampInt(int value, int min, int max) {
        if (!(min == -1 && max == -1)) {
            if (max == -1) {
                if (value != -1) {
                    value = Math.max(value, min);
                }
            } else if (min == -1) {
                if (value == -1) {
                    value = max;
                } else {
                    value = Math.min(value, max);
                }
            } else if (value == -1) {
                value = min;
            } else {
                value = Math.min(Math.max(value, min), max);
            }
        }
        return value;
    }

    /**
     * Same keys as reportMeetingInfo but read from a ScheduledMeetingItem; it posts with
     * event-type argument 3 and never writes key 26.
     */
    public static void reportMeetingInfoFromModel(ScheduledMeetingItem meeting) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        sparseBooleanArray.put(12, false);
        sparseBooleanArray.put(18, meeting.recurring);
        sparseBooleanArray.put(19, !meeting.hostVideoOff);
        sparseBooleanArray.put(20, !meeting.attendeeVideoOff);
        sparseBooleanArray.put(25, meeting.canJoinBeforeHost);
        sparseBooleanArray.put(27, meeting.usePmiAsMeetingId);
        sparseBooleanArray.put(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(meeting.canJoinBeforeHost, meeting.usePmiAsMeetingId));
        sparseIntArray.put(21, ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), meeting));
        longValues.put(15, meeting.startTime);
        longValues.put(16, (long) meeting.duration);
        sparseArray.put(1, meeting.timeZoneId);
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 0, 0, 3, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * A missing bound skips that side, and a null size becomes the lower bound, or the upper bound
     * when only that is given. Negative bound dimensions also mean no limit: min (10, 10) and max
     * (100, -1) turn (5, 200) into (10, 200).
     */
    public static Size clampSize(Size size, Size min, Size max) {
        if (min == null && max == null) {
            return size;
        }
        if (max != null) {
            if (min != null) {
                if (size == null) {
                    return min;
                }
                return new Size(minNonNegativeInt(maxNonNegativeInt(size.width, min.width), max.width), minNonNegativeInt(maxNonNegativeInt(size.height, min.height), max.height));
            }
            if (size == null) {
                return max;
            }
            return new Size(minNonNegativeInt(size.width, max.width), minNonNegativeInt(size.height, max.height));
        }
        // With only a lower bound, a null size stays null instead of taking min.
        if (size == null) {
            return size;
        }
        return new Size(maxNonNegativeInt(size.width, min.width), maxNonNegativeInt(size.height, min.height));
    }

    /**
     * Event type 6 for success and 7 for failure; boolean key 12 is set true, where the other
     * report methods set it false.
     */
    public static void reportMeetingStatus(boolean success) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        SparseIntArray sparseIntArray = new SparseIntArray();
        androidx.collection.LongSparseArray<Long> longValues = new androidx.collection.LongSparseArray<>(10);
        SparseArray sparseArray = new SparseArray<>();
        SparseArray extraArray = new SparseArray<>();
        int eventType = success ? 6 : 7;
        sparseBooleanArray.put(12, true);
        MonitorLogService.eventTrack(new MeetingTrackEvent(0, 1, 4, eventType, sparseBooleanArray, sparseIntArray, longValues, sparseArray, extraArray, null));
    }

    /**
     * Plain clamp with no sentinels: (15, 0, 10) gives 10, and min greater than max throws with
     * both values in the message.
     */
    public static int clampIntChecked(int value, int min, int max) {
        boolean valid;
        if (min <= max) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            return Math.min(Math.max(value, min), max);
        }
        throw new IllegalArgumentException(lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(max)));
    }

    // Estimates the cost of encoding the rest of the text in each of the six modes and picks the cheapest one.
    public static int computeTextBreakIndex(CharSequence text, int startPos, int currentMode) {
        // With nothing left to read, the current mode is kept.
        if (startPos >= text.length()) {
            return currentMode;
        }
        float[] costs;
        // Staying in the current mode starts at cost 0 and every switch starts at 1, or 2 when the
        // current mode is not 0; mode 5 carries an extra 0.25.
        if (currentMode == 0) {
            costs = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.25F};
        } else {
            costs = new float[]{1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.25F};
            costs[currentMode] = 0.0F;
        }
        int charsProcessed = 0;
        while (true) {
            int position = startPos + charsProcessed;
            // At the end of text, mode 0 wins any tie for the lowest rounded cost; otherwise a
            // unique minimum picks 5, 4, 2 or 3 in that order, and mode 1 is the default. Example
            // "AB" from mode 0 ends at costs 2, 2.33, 3.67, 2.33, 2.5, 3.25, rounded 2, 3, 4, 3,
            // 3, 4, so it returns 0.
            if (position == text.length()) {
                byte[] minFlags = new byte[6];
                int[] roundedCosts = new int[6];
                int min = fillMinCost(costs, roundedCosts, Integer.MAX_VALUE, minFlags);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += minFlags[i];
                }
                if (roundedCosts[0] == min) {
                    return 0;
                }
                if (minCount == 1 && minFlags[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && minFlags[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && minFlags[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && minFlags[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char c = text.charAt(position);
            charsProcessed++;
            // Digits cost half a unit in mode 0, so "12" adds 1 in total; any other character
            // first rounds the running cost up and then adds 1, or 2 for a Latin-1 supplement
            // character.
            if (isAsciiDigit(c)) {
                costs[0] += 0.5F;
            } else if (isLatin1Supplement(c)) {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] += 2.0F;
            } else {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] += 1.0F;
            }
            // Mode 1 is cheap for space, digits and uppercase letters; mode 2 below is cheap for
            // space, digits and lowercase letters.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                costs[1] += 0.6666667F;
            } else if (isLatin1Supplement(c)) {
                costs[1] += 2.6666667F;
            } else {
                costs[1] += 1.3333334F;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                costs[2] += 0.6666667F;
            } else if (isLatin1Supplement(c)) {
                costs[2] += 2.6666667F;
            } else {
                costs[2] += 1.3333334F;
            }
            // Mode 3 is cheap only for isAlphanumericOrSpace characters and costly for everything
            // else.
            if (isAlphanumericOrSpace(c)) {
                costs[3] += 0.6666667F;
            } else if (isLatin1Supplement(c)) {
                costs[3] += 4.3333335F;
            } else {
                costs[3] += 3.3333333F;
            }
            // Mode 4 covers the range from space to '^', so lowercase letters cost 3.25 there.
            if (c >= ' ' && c <= '^') {
                costs[4] += 0.75F;
            } else if (isLatin1Supplement(c)) {
                costs[4] += 4.25F;
            } else {
                costs[4] += 3.25F;
            }
            // Mode 5 grows by exactly one unit per character whatever it is.
            costs[5] += 1.0F;
            // From the fourth character on, the rounded costs are compared after every character
            // to see whether a mode has clearly won.
            if (charsProcessed >= 4) {
                int[] roundedCosts = new int[6];
                byte[] minFlags = new byte[6];
                fillMinCost(costs, roundedCosts, Integer.MAX_VALUE, minFlags);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += minFlags[i];
                }
                // Mode 0 is chosen early only when it is strictly cheaper than all five others.
                if (roundedCosts[0] < roundedCosts[5] && roundedCosts[0] < roundedCosts[1] && roundedCosts[0] < roundedCosts[2] && roundedCosts[0] < roundedCosts[3] && roundedCosts[0] < roundedCosts[4]) {
                    return 0;
                }
                // When mode 5 is cheaper than mode 0, or none of modes 1 to 4 shares the minimum,
                // the else path returns 5.
                if (roundedCosts[5] >= roundedCosts[0] && minFlags[1] + minFlags[2] + minFlags[3] + minFlags[4] != 0) {
                    if (minCount == 1 && minFlags[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && minFlags[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && minFlags[3] > 0) {
                        return 3;
                    }
                    // Mode 1 needs a lead of more than one unit over modes 0, 5, 4 and 2, and must
                    // also beat or tie mode 3.
                    if (roundedCosts[1] + 1 < roundedCosts[0] && roundedCosts[1] + 1 < roundedCosts[5] && roundedCosts[1] + 1 < roundedCosts[4] && roundedCosts[1] + 1 < roundedCosts[2]) {
                        if (roundedCosts[1] < roundedCosts[3]) {
                            return 1;
                        }
                        if (roundedCosts[1] == roundedCosts[3]) {
                            // On a tie with mode 3, it scans from startPos + charsProcessed + 1: a
                            // special symbol met before any character outside
                            // isAlphanumericOrSpace selects 3, anything else selects 1. Special
                            // symbols are tested first because isAlphanumericOrSpace also accepts
                            // them.
                            for (int i = startPos + charsProcessed + 1; i < text.length(); i++) {
                                char next = text.charAt(i);
                                if (isSpecialSymbol(next)) {
                                    return 3;
                                }
                                if (!isAlphanumericOrSpace(next)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    // No decision yet, so another character is read; reaching the end of text
                    // falls back to the end-of-text rules.
                    continue;
                }
                return 5;
            }
        }
    }

    /**
     * Maps each supported suite to its numeric code; any other value, including null, gives -1.
     */
    public static int getCipherSuiteCode(CipherSuite cipherSuite) {
        if (cipherSuite == CipherSuite.RsaAes128Sha) {
            return 47;
        }
        if (cipherSuite == CipherSuite.EcdheRsaAes128Sha) {
            return 49171;
        }
        if (cipherSuite == CipherSuite.EcdheEcdsaAes128Sha) {
            return 49161;
        }
        if (cipherSuite == CipherSuite.RsaAes128GcmSha256) {
            return 156;
        }
        if (cipherSuite == CipherSuite.EcdheRsaAes128GcmSha256) {
            return 49199;
        }
        if (cipherSuite == CipherSuite.EcdheEcdsaAes128GcmSha256) {
            return 49195;
        }
        return cipherSuite == CipherSuite.RsaAes128CbcSha256 ? 60 : cipherSuite == CipherSuite.EcdheRsaAes128CbcSha256 ? 49191 : cipherSuite == CipherSuite.EcdheEcdsaAes128CbcSha256 ? 49187 : -1;
    }

    /**
     * Delegates to the Firebase LibraryVersionComponent factory for the given name and version.
     */
    public static com.google.firebase.components.Component<?> buildComponentRegistration(String name, String version) {
        return LibraryVersionComponent.create(name, version);
    }

    /**
     * A negative value counts as unset: (-1, 5) gives 5, (3, 5) gives 5, and (-1, -2) gives -2,
     * because only the first argument is checked before the second is returned.
     */
    public static int maxNonNegativeInt(int first, int second) {
        return first < 0 ? second : second < 0 ? first : Math.max(first, second);
    }

    public static com.google.android.material.shape.CornerTreatment createShapeHelper(int family) {
        // Only family 1 (cut) gets a cut corner. Family 0 and every other value get a rounded one.
        if (family == 0) {
            return new com.google.android.material.shape.RoundedCornerTreatment();
        }
        if (family != 1) {
            return new com.google.android.material.shape.RoundedCornerTreatment();
        }
        return new com.google.android.material.shape.CutCornerTreatment();
    }

    /**
     * Mirror of minSize using maxNonNegativeInt: (-1, 50) and (30, 20) give (30, 50).
     */
    public static Size maxSize(Size size, Size other) {
        if (size == null) {
            return other;
        }
        if (other == null) {
            return size;
        }
        return new Size(maxNonNegativeInt(size.width, other.width), maxNonNegativeInt(size.height, other.height));
    }

    /**
     * Accepts powers of two from 2 to 2^30 and picks the narrowest slot type that can hold them:
     * 256 gives byte[256], 512 gives short[512], 131072 gives int[], and 3 throws.
     */
    public static Object newPowerOfTwoArray(int size) {
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    /**
     * Same as appendIconSpan, except the loader also receives the view's text size, cut to an int.
     */
    public static boolean appendIconSpanSized(SpannableStringBuilder builder, SpannableStringBuilder content, TextView textView, String source, MarkdownImageLoader.ImageLoadListener listener) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        int length = builder.length();
        Drawable drawable = new MarkdownImageLoader(textView.getContext(), (int) textView.getTextSize()).loadImageDrawable(source);
        ImageSpan span = new ImageSpan(drawable, 0);
        builder.append(content);
        builder.setSpan(span, length, builder.length(), 33);
        return true;
    }

    /**
     * Mirror of maxNonNegativeInt: (-1, 5) gives 5, (3, 5) gives 3, and (-1, -2) gives -2.
     */
    public static int minNonNegativeInt(int first, int second) {
        return first < 0 ? second : second < 0 ? first : Math.min(first, second);
    }

    /**
     * Returns false whenever either value is negative, so -1 stands for unknown; (3.0, -1.0) gives
     * false.
     */
    public static boolean isGreaterNonNegative(double first, double second) {
        return (first < 0.0d || second < 0.0d) ? false : first > second;
    }

    public static boolean isGreaterNonNegativeInt(int first, int second) {
        return first >= 0 && second >= 0 && first > second;
    }

    /**
     * Same '0' to '9' test as isDecimalDigit; computeTextBreakIndex uses this one for the
     * half-cost digit rule.
     */
    public static boolean isAsciiDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Covers 0x80 to 0xFF, the characters that cost the most in every mode but 5.
     */
    public static boolean isLatin1Supplement(char c) {
        return c >= '\u0080' && c <= '\u00ff';
    }

    public static boolean isDecimalDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Reads the byte as unsigned: -1 becomes 255, and 0 to 127 are unchanged.
     */
    public static long toUnsignedLong(byte value) {
        long result = (long) value;
        return result < 0 ? result + 256 : result;
    }

    /**
     * Carriage return, '*' and '>' decide the mode-3 lookahead in computeTextBreakIndex.
     */
    public static boolean isSpecialSymbol(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    /**
     * Keeps the bits of prefix outside mask and takes the bits of suffix inside it; with mask
     * 0x0F, prefix 0x1234 and suffix 0x5 give 0x1235.
     */
    public static int mergeBits(int prefix, int suffix, int mask) {
        return (prefix & (~mask)) | (suffix & mask);
    }
}
