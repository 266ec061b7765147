/*
 * Parses an MPEG-2 video stream one buffer at a time. Every byte goes to the track output first,
 * and the buffer is then scanned for start codes that mark sample boundaries. Bytes are gathered
 * in sequenceHeader until the first sequence header and its optional extension are complete. The
 * header is then parsed once into the track format and a frame duration. Picture and sequence
 * header start codes close the previous sample and open the next one, using totalBytes,
 * lastPictureStart and timestamps from setPendingTimestamp. createTracks must run before consume
 * or emitPendingSample.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.tb;

import java.util.Arrays;
import java.util.Collections;

/**
 * Reads an MPEG-2 video elementary stream, emitting the sequence header as the track format and
 * each picture as a sample.
 */
public final class Mpeg2VideoReader implements VideoStreamConsumer {

  /**
   * Indexed by the header's 4-bit frame rate code minus one, so code 4 selects 29.97. Codes 0 and
   * 9 to 15 fall outside the table and give a frame duration of zero.
   */
  public static final double[] FRAME_RATES = {
      23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d
  };
  public final String language;
  public final NalBuffer sequenceHeader;
  public final boolean[] startCodeState;

  public final UserDataReader userDataReader;
  public final ParsableBuffer userDataBuffer;
  public final OutputSink frameSink;

  /**
   * Timestamp from setPendingTimestamp, waiting for the next sample to open. -9223372036854775807
   * (Long.MIN_VALUE + 1) marks it as unset.
   */
  public long pendingTimestampUs;

  public boolean sequenceParsed;

  /**
   * False until the first picture or sequence start code after construction or seek.
   */
  public boolean seenPicture;

  /**
   * Set by a group-of-pictures start code and cleared when a new sample opens. It is sent as flag
   * 1 with that sample's metadata.
   */
  public boolean gopSeen;

  /**
   * True when the last boundary start code was a picture (0) rather than a sequence header (179).
   * Only then does the next boundary close a sample.
   */
  public boolean lastWasPicture;

  public TrackOutput trackOutput;

  /**
   * Count of all bytes given to trackOutput since the last seek. Sample sizes are differences of
   * this counter.
   */
  public long totalBytes;

  /**
   * Value of totalBytes at the first byte of the start code that opened the current sample.
   */
  public long lastPictureStart;

  /**
   * Timestamp of the open sample, or the unset marker when none is known yet.
   */
  public long currentTimestampUs;

  public String formatId;

  /**
   * Set once from the parsed sequence header and used to extend timestamps to pictures that arrive
   * without a pending one.
   */
  public long frameDurationUs;

  {
    // Both start unset, so nothing is emitted until a pending timestamp arrives.
    currentTimestampUs = -9223372036854775807L;
    pendingTimestampUs = -9223372036854775807L;
  }

  /**
   * Constructs a new reader for MPEG-2 video elementary streams.
   */
  public Mpeg2VideoReader(OutputSink sink, String language) {
    frameSink = sink;
    this.language = language;
    // Scan state kept across consume calls; it is passed to a6.W on each search and to a6.b0 in
    // seek.
    startCodeState = new boolean[4];
    sequenceHeader = new NalBuffer();
    sequenceHeader.data = new byte[128];

    // User data (start code 178) is only collected when there is a sink for it.
    userDataReader = sink != null ? new UserDataReader(178) : null;
    userDataBuffer = sink != null ? new ParsableBuffer() : null;
  }

  @Override
  public void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
    // A new id is generated first, then formatId and the track id are read, each after
    // checkInitialized.
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    formatId = idGenerator.formatId;
    idGenerator.checkInitialized();
    // Track type 2 is video.
    trackOutput = output.track(idGenerator.trackId, 2);
    if (frameSink != null) {
      // The sink creates its own tracks from the same output and id generator.
      frameSink.createTracks(output, idGenerator);
    }
  }

  @Override
  public void setPendingTimestamp(int pid, long timeUs) {
    // The pid argument is ignored; the timestamp applies to the next sample that opens.
    pendingTimestampUs = timeUs;
  }

  @Override
  public void consume(ParsableBuffer data) {
    TrackOutput output = trackOutput;
    // trackOutput must already be set by createTracks; if it is not, getClass() throws
    // NullPointerException.
    output.getClass();
    int offset = data.position;
    int limit = data.limit;
    byte[] dataArray = data.data;
    // All remaining bytes are counted and written before scanning, so totalBytes already includes
    // the bytes after any start code found below.
    totalBytes += data.bytesLeft();
    trackOutput.sampleData(data.bytesLeft(), data);

    while (true) {
      // A result equal to limit is treated as no further start code in this buffer. Otherwise the
      // byte three places past the result is read as the start code value.
      int startCodeOffset = a6.W(dataArray, offset, limit, startCodeState);
      UserDataReader reader = userDataReader;
      NalBuffer sequenceHeaderLocal = sequenceHeader;
      // With no start code left, the rest of the buffer is kept for the unfinished header and user
      // data, and the next consume call carries on from there.
      if (startCodeOffset == limit) {
        if (!sequenceParsed) {
          sequenceHeaderLocal.append(offset, limit, dataArray);
        }
        if (reader != null) {
          reader.append(offset, limit, dataArray);
        }
        return;
      }
      int startCodeValue = data.data[startCodeOffset + 3] & 0xFF;

      // This is negative when the start code prefix began in an earlier buffer, so some of its
      // bytes were already appended.
      int lengthToStartCode = startCodeOffset - offset;
      if (!sequenceParsed) {
        if (lengthToStartCode > 0) {
          sequenceHeaderLocal.append(offset, startCodeOffset, dataArray);
        }
        // Those already-appended prefix bytes belong to the next unit, so they are taken off the
        // gathered length.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (sequenceHeaderLocal.isFilling) {
          sequenceHeaderLocal.length -= bytesAlreadyPassed;
          // 181: sequence extension start code.
          if (sequenceHeaderLocal.extensionOffset == 0 && startCodeValue == 181) {
            // Records where the extension starts so its rate byte can be found later. The prefix
            // is appended again because offset skips past it.
            sequenceHeaderLocal.extensionOffset = sequenceHeaderLocal.length;
            sequenceHeaderLocal.append(0, 3, NalBuffer.START_CODE);
          } else {
            // Any other start code ends the header, so the header is parsed here, once.
            sequenceHeaderLocal.isFilling = false;
            String trackId = formatId;
            trackId.getClass();

            byte[] headerData = Arrays.copyOf((byte[]) sequenceHeaderLocal.data, sequenceHeaderLocal.length);
            // The buffer starts with the three START_CODE bytes and the value byte, so the fields
            // begin at index 4. For example, bytes 0x2D, 0x02 and 0x40 give width 0x2D0 = 720 and
            // height 0x240 = 576.
            int firstByte = headerData[4] & 0xFF;
            int secondByte = headerData[5] & 0xFF;
            int thirdByte = headerData[6] & 0xFF;
            int fourthByte = headerData[7] & 0xF0;
            int width = (firstByte << 4) | (secondByte >> 4);
            int pixelRatio = fourthByte >> 4; // Pixel aspect ratio index in the MPEG2 sequence header.
            int height = ((secondByte & 0x0F) << 8) | thirdByte;
            float pixelWidthHeightRatio;
            // Codes 2, 3 and 4 scale height/width by 4/3, 16/9 and 121/100. For 720x576 at code 2
            // that is 2304/2160, about 1.067. Other codes give 1.
            switch (pixelRatio) {
              case 2:
                pixelWidthHeightRatio = (height * 4) / (float) (width * 3);
                break;
              case 3:
                pixelWidthHeightRatio = (height * 16) / (float) (width * 9);
                break;
              case 4:
                pixelWidthHeightRatio = (height * 121) / (float) (width * 100);
                break;
              default:
                pixelWidthHeightRatio = 1;
                break;
            }

            tb format = new tb();
            format.a = trackId;
            format.c(language);
            format.d("video/mpeg2");
            format.u = width;
            format.v = height;
            format.B = pixelWidthHeightRatio;
            format.q = Collections.singletonList(headerData);
            FormatHolder formatHolder = new FormatHolder(format);

            // Frame duration from the frame rate code, scaled by the extension's rate ratio.
            int frameRateIndex = (headerData[7] & 0x0F) - 1;
            long frameDuration = 0L;
            if (frameRateIndex >= 0 && frameRateIndex < 8) {
              double frameRate = FRAME_RATES[frameRateIndex];
              // The rate byte sits 9 bytes past extensionOffset. Bits 5-6 give n and bits 0-4 give
              // d, and when they differ the rate is multiplied by (n+1)/(d+1). For example, code 4
              // gives 29.97, and n=1, d=0 doubles it to 59.94.
              byte extensionByte = headerData[sequenceHeaderLocal.extensionOffset + 9];
              int rateNumerator = (extensionByte & 0x60) >> 5;
              int rateDenominator = extensionByte & 0x1F;
              if (rateNumerator != rateDenominator) {
                rateDenominator++;
                frameRate = (rateNumerator + 1.0) / rateDenominator * frameRate;
              }
              // The cast truncates, so 1e6 / 29.97 gives 33366 and 1e6 / 59.94 gives 16683.
              frameDuration = (long) (1E06 / frameRate);
            }
            Pair<FormatHolder, Long> seqHeader = Pair.create(formatHolder, frameDuration);
            output.format(seqHeader.first);
            this.frameDurationUs = seqHeader.second;
            // After this the header branch is skipped for the life of the reader, because neither
            // seek nor any other method here resets the flag.
            sequenceParsed = true;
          }
        } else {
          // 179: sequence header start code.
          if (startCodeValue == 179) {
            // Only a sequence header start code starts filling. The prefix bytes are appended
            // because offset later skips past them.
            sequenceHeaderLocal.isFilling = true;
          }
          sequenceHeaderLocal.append(0, 3, NalBuffer.START_CODE);
        }
      }
      // At each start code the user data reader closes any open unit, minus the prefix bytes it
      // already took. The unit, with its length recomputed by a6.a, goes to the sink with the
      // current sample's timestamp.
      if (reader != null) {
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (lengthToStartCode > 0) {
          reader.append(offset, startCodeOffset, dataArray);
        }
        if (reader.end(bytesAlreadyPassed)) {
          byte[] unescapedData = (byte[]) reader.data;
          int unescapedLength = a6.a(reader.length, unescapedData);
          byte[] userDataPayload = (byte[]) reader.data;
          ParsableBuffer userData = userDataBuffer;
          userData.reset(unescapedLength, userDataPayload);
          frameSink.consume(currentTimestampUs, userData);
        }
        // 178: user data start code.
        if (startCodeValue == 178) {
          int expectedStartCodePrefixValue = 1;
          // A unit starts only when the byte just before the value is 1.
          if (data.data[startCodeOffset + 2] == expectedStartCodePrefixValue) {
            reader.start(178);
          }
        }
      }

      // 0: picture start code, 179: sequence header start code.
      if (startCodeValue == 0
          || startCodeValue == 179) {
        // The bytes from this start code to the end of the buffer were already written, and they
        // belong to the next sample, not the one being closed.
        int bytesWrittenPastPosition = limit - startCodeOffset;
        // A sample closes only after a picture and only when a timestamp is known. For example,
        // totalBytes 10,000, lastPictureStart 4,000 and 200 bytes past the code give size 5,800
        // and offset 200.
        if (lastWasPicture && sequenceParsed) {
          if (currentTimestampUs != -9223372036854775807L) {
            trackOutput.sampleMetadata(currentTimestampUs, gopSeen ? 1 : 0,
                (int) (totalBytes - lastPictureStart) - bytesWrittenPastPosition, bytesWrittenPastPosition, null);
          }
        }
        // A new sample opens at the first boundary or after a picture. A picture that follows a
        // sequence header joins the sample that header opened.
        if (!seenPicture || lastWasPicture) {
          lastPictureStart = totalBytes - bytesWrittenPastPosition;

          // The pending timestamp wins. Otherwise the last timestamp plus frameDurationUs is used,
          // e.g. 1,000,000 + 33,366 = 1,033,366. If neither is known, it stays unset.
          currentTimestampUs = pendingTimestampUs != -9223372036854775807L ? pendingTimestampUs : (currentTimestampUs != -9223372036854775807L ? (currentTimestampUs + frameDurationUs) : -9223372036854775807L);

          gopSeen = false;
          pendingTimestampUs = -9223372036854775807L;
          seenPicture = true;
        }
        lastWasPicture = startCodeValue == 0;
      } else if (startCodeValue == 184) {
        // 184: group of pictures start code.
        gopSeen = true;
      }

      // Scanning resumes at the start code value byte, just past the three prefix bytes.
      offset = startCodeOffset + 3;
    }
  }

  @Override
  public void seek() {
    // Clears the scan state, the partial header, user data, byte counts and timestamps.
    // sequenceParsed, frameDurationUs, lastWasPicture and gopSeen keep their values.
    a6.b0(startCodeState);
    sequenceHeader.isFilling = false;
    sequenceHeader.length = 0;
    sequenceHeader.extensionOffset = 0;
    if (userDataReader != null) {
      userDataReader.reset();
    }
    totalBytes = 0;
    seenPicture = false;
    pendingTimestampUs = -9223372036854775807L;
    currentTimestampUs = -9223372036854775807L;
  }

  @Override
  public void emitPendingSample() {

    TrackOutput output = trackOutput;
    output.getClass();

    // Only output a sample if there are frames present.
    if (currentTimestampUs != -9223372036854775807L) {
      // Covers every byte written since the open sample began, with offset 0 because none of a
      // following sample has been written.
      output.sampleMetadata(currentTimestampUs, gopSeen ? 1 : 0,
          (int) (totalBytes - lastPictureStart),
          0, null);
    }
  }

}
