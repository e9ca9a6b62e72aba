/*
 * Moves and draws one fish of an aquarium wallpaper; the static fields hold speeds, bounds, zoom
 * and animation pace shared by every fish. Each tick, isTochFish may mark the fish as touched.
 * LopFish then runs NewIterat when BeginIter is set (a new pass from a side edge) or NextIterat
 * when FlnextIter is set (a new leg or a turn), moves the fish, steps its frame and raises those
 * flags for its next call. DrawFish paints frame AnimFish of row AnimType for the fish's type.
 * setSpedFish and setAcvaSize must run first, since the steps and random ranges come from them.
 */
package com.sytetro.fish.acva;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.aquarium.fish.WorkBitmap;
import com.sytetro.fish.corewallpaper.DataCore;

import java.util.Random;

public class Fish {

    public static int ActivType = 1;
    public static Fish[] Fish_Type_1;
    public static Fish[] Fish_Type_2;
    public static Fish[] Fish_Type_3;
    public static Fish[] Fish_Type_4;
    public static Fish[] Fish_Type_5;
    static int Spedanim = 1;
    public static float ZumFish = 1.0f;
    /**
     * Unscaled height and width per fish type, indexed by TypeFish (0 to 4); times ZumFish they
     * give the touch box, and setAcvaSize uses entries 0 and 1 for the off-screen margins.
     */
    static final int[] KorHei = {95, 94, 84, 95, 91};
    static final int[] KorWei = {148, 174, 143, 161, 139};
    /**
     * Per-tick pixel steps: Motin for normal swimming, MotRun after a touch, MotTurn while turning
     * and MotVert for vertical drift, which is doubled when touched.
     */
    static float Motin;
    static float MotRun;
    static float MotVert;
    static float MotTurn;
    static float AcvaMinHei = 0f;
    static float AcvaMaxHei = 0f;
    static float AcvaMinWei = 0f;
    static float AcvaMaxWei = 0f;
    int TypeFish;
    /**
     * 0 swims left (x decreasing) from the right edge, 1 swims right from the left edge.
     */
    int NaprLR;
    /**
     * 0 drifts up, 1 drifts down, and 2 or 3 keep the row level, so half the random picks give no
     * vertical motion.
     */
    int NaprDU;
    boolean TochFish = false; // коснулись рыбы
    float KordWeiFish = 1.0f;
    float KordHeiFish = 0;
    int AnimFish = 1;
    /**
     * Bitmap row: 0 swims left, 1 swims right, 2 turns to face left, 3 turns to face right.
     */
    int AnimType = 0;
    /**
     * DvigFish grows by 4 per untouched tick; when a frame cycle ends with it above MaxDvigFish,
     * the fish takes a new leg.
     */
    int MaxDvigFish = 0;
    int DvigFish = 0; // для анимации
    int propusk = 0;
    int actyp = 0;
    /**
     * Set while a turn plays; the flag names the new facing, so TurnRingt is set while the fish
     * still swims left.
     */
    boolean TurnLeft = false;
    boolean TurnRingt = false;
    /**
     * Raised by LopFish and consumed at the start of its next call.
     */
    boolean BeginIter = true;
    boolean FlnextIter = false;

    public void setTypeFish(int TypeF) {
        TypeFish = TypeF;
    }

    public static void setZumFish(float ZumF) {
        ZumFish = ZumF;
    }

    public static void setActivFish(int TypeActFish, int Sped) {
        ActivType = TypeActFish;
        Spedanim = Sped;
    }

    public static void setSpedFish(int MaxScrin, int SpedFish) {
        // Steps grow with the screen. Running is fastest and vertical drift slowest: MaxScrin 1920
        // with SpedFish 56 gives Motin about 5.27, MotRun 17.14, MotTurn 4.29 and MotVert 1.01.
        // SpedFish 0 gives infinite or NaN steps.
        Motin = MaxScrin / (6.5f * SpedFish);
        MotRun = MaxScrin / (2f * SpedFish);
        MotTurn = MaxScrin / (8f * SpedFish);
        MotVert = MaxScrin / (34f * SpedFish);
    }

    /**
     * The minimums sit 2.2 sprite sizes (about 209 px up and 383 px left) past the top and left
     * edges, so a fish drawn from its top-left corner can leave fully before its pass ends.
     */
    public static void setAcvaSize(float AcvaWei, float AcvaHei) {
        AcvaMinHei = 0 - (KorHei[0] * 2.2f);
        AcvaMaxHei = AcvaHei;
        AcvaMinWei = 0 - (KorWei[1] * 2.2f);
        AcvaMaxWei = AcvaWei + 1;
    }


    /**
     * Only sets TochFish on a hit; a miss leaves it unchanged, and it clears only when touch is
     * off or the fish runs past a side.
     */
    public void isTochFish(float X, float Y) {
        if (PreferenceSetting.TOUCHFISH) {
            float formSlide;
            //проверка на подвижку обоев
            if (DataCore.getFormat() != 1) {
                // 100000 marks no offset; in DataCore format 1 the box is shifted by the
                // translation DataCore reports, e.g. x 500, offset 200, type 0, zoom 1 spans 300
                // to 448.
                formSlide = 100000;
            } else if (PreferenceSetting.STATUS_SLIDE) {
                formSlide = DataCore.getTranslatX();
            } else {
                formSlide = DataCore.getTranslatN();
            }

            // нашли границы рыбы
            float fishStX;
            float fishMaxX;
            if (formSlide != 100000) {
                fishStX = KordWeiFish - formSlide;
                fishMaxX = KorWei[TypeFish] * ZumFish - formSlide + KordWeiFish;
            } else {
                fishStX = KordWeiFish;
                fishMaxX = KordWeiFish + KorWei[TypeFish] * ZumFish;
            }
            float fishMinY = KordHeiFish;
            float fishMaxY = KordHeiFish + (KorHei[TypeFish] * ZumFish);
            // проверили на касание рыбы
            if (X > fishStX && X < fishMaxX && Y > fishMinY && Y < fishMaxY) {
                TochFish = true;
            }
        } else {
            TochFish = false;
        }
    }

    public void PervIterat() {
        // Random x in [0, AcvaMaxWei minus the scaled type-1 width); the bound must be positive or
        // nextInt throws.
        KordWeiFish = new Random().nextInt((int) AcvaMaxWei - (int) (KorWei[1] * ZumFish));
    }

    /**
     * Picks a random row in [0, AcvaMaxHei) and a leg of AcvaMaxWei/6 plus up to AcvaMaxWei/3 (320
     * to 959 for 1921). LopFish calls this outside its try block, so if either bound is below 1,
     * the exception from nextInt reaches the caller.
     */
    public void NewIterat() {
        propusk = 0;
        actyp = 0;
        Random rnd = new Random();
        NaprLR = rnd.nextInt(2);
        if (NaprLR == 0) {
            KordWeiFish = AcvaMaxWei;
            AnimType = 0;
        } else {
            KordWeiFish = AcvaMinWei;
            AnimType = 1;
        }
        NaprDU = rnd.nextInt(4);
        KordHeiFish = rnd.nextInt((int) AcvaMaxHei);
        MaxDvigFish = ((int) (AcvaMaxWei / 6)) + rnd.nextInt((int) (AcvaMaxWei / 3));
        AnimFish = 1;
        DvigFish = 1;
        BeginIter = false;
        FlnextIter = false;
        // A pass that ended mid-turn leaves no turn behind.
        TurnLeft = false;
        TurnRingt = false;
    }

    /**
     * Either finishes the turn that just played, keeping the direction LopFish flipped mid-turn,
     * or may start one: 1 in 6 for a left swimmer, 1 in 2 for a right swimmer. Starting a turn
     * returns early with MaxDvigFish 100 and the old NaprDU.
     */
    public void NextIterat() {
        propusk = 0;
        actyp = 0;
        Random rnd = new Random();
        AnimFish = 1;
        DvigFish = 1;
        FlnextIter = false;
        if (NaprLR == 0) {
            if (TurnLeft) {
                NaprLR = 0;
                TurnLeft = false;
                AnimType = 0;
            } else {
                if (rnd.nextInt(6) == 0) {
                    // рыба хочет посмотреть направо
                    TurnRingt = true;
                    AnimType = 3;
                    MaxDvigFish = 100;
                    return;
                } else {
                    AnimType = 0;
                }
            }
        } else {
            if (TurnRingt) {
                NaprLR = 1;
                TurnRingt = false;
                AnimType = 1;
            } else {
                if (rnd.nextInt(2) == 0) {
                    // рыба хочет посмотреть налево
                    TurnLeft = true;
                    AnimType = 2;
                    MaxDvigFish = 100;
                    return;
                } else {
                    AnimType = 1;
                }
            }
        }
        NaprDU = rnd.nextInt(4);
        MaxDvigFish = ((int) (AcvaMaxWei / 6)) + rnd.nextInt((int) (AcvaMaxWei / 3));
    }

    /**
     * The frame throttle: with ActivType 1, only every second call can count, and of those,
     * Spedanim advance and one is skipped, so Spedanim 1 advances once in four calls; any other
     * ActivType advances once in two. A vertical limit returns before any frame logic.
     */
    public void LopFish() {

        //новая итерация
        if (BeginIter) {
            NewIterat();
        }

        //следующая итерация
        if (FlnextIter) {
            NextIterat();
        }

        try {

            //если рыба тронулась
            if (TochFish) {
                //Проверка положения рыбы
                if ((TurnLeft || TurnRingt) && AnimFish >= 10) {
                    if (TurnLeft == true) {
                        NaprLR = 0;
                    }
                    if (TurnRingt == true) {
                        NaprLR = 1;
                    }
                }
                //движение если рыба тронулась
                if (NaprLR == 0) {
                    KordWeiFish -= MotRun;
                    if (KordWeiFish < AcvaMinWei) {
                        TochFish = false;
                        BeginIter = true;
                    }
                } else {
                    KordWeiFish += MotRun;
                    if (KordWeiFish > AcvaMaxWei) {
                        TochFish = false;
                        BeginIter = true;
                    }
                }
                //вертикальное двидение
                if (NaprDU == 0) {
                    KordHeiFish -= (MotVert * 2);
                    if (KordHeiFish < AcvaMinHei) {
                        BeginIter = true;
                        return;
                    }
                } else {
                    if (NaprDU == 1) {
                        KordHeiFish += (MotVert * 2);
                        if (KordHeiFish > AcvaMaxHei) {
                            BeginIter = true;
                            return;
                        }
                    }
                }
                //анимация
                if (ActivType == 1) {
                    if (actyp >= 1) {
                        actyp = 0;
                        if (propusk >= Spedanim) {
                            propusk = 0;
                            return;
                        } else {
                            propusk++;
                        }
                    } else {
                        actyp++;
                        return;
                    }
                } else {
                    if (propusk >= Spedanim) {
                        propusk = 0;
                        return;
                    } else {
                        propusk++;
                    }
                }

                // Stepping by 2, the frame reaches 21, which ends the cycle; DrawFish clamps it to
                // 20.
                AnimFish += 2;
                if (AnimFish < 20) {
                    return;
                }
                if (TurnLeft || TurnRingt) {
                    FlnextIter = true;
                    return;
                } else {
                    AnimFish = 1;
                    return;
                }
            }

            // если рыба не тронулась

            //Проверка положения рыбы
            if (AnimFish == 10) {
                if (TurnLeft == true) {
                    NaprLR = 0;
                }
                if (TurnRingt == true) {
                    NaprLR = 1;
                }
            }
            //движение если рыба не тронулась
            if (NaprLR == 0) {
                if (TurnLeft || TurnRingt) {
                    KordWeiFish -= MotTurn;
                } else {
                    KordWeiFish -= Motin;
                }
                //встретили границу
                if (KordWeiFish < AcvaMinWei) {
                    BeginIter = true;
                }
            } else {
                if (TurnLeft || TurnRingt) {
                    KordWeiFish += MotTurn;
                } else {
                    KordWeiFish += Motin;
                }
                //встретили границу
                if (KordWeiFish > AcvaMaxWei) {
                    BeginIter = true;
                }
            }
            //вертикальное двидение
            if (NaprDU == 0) {
                KordHeiFish -= MotVert;
                if (KordHeiFish < AcvaMinHei) {
                    BeginIter = true;
                    return;
                }
            } else {
                if (NaprDU == 1) {
                    KordHeiFish += MotVert;
                    if (KordHeiFish > AcvaMaxHei) {
                        BeginIter = true;
                        return;
                    }
                }
            }
            // анимация
            DvigFish += 4;
            if (AnimFish < 20) {
                if (ActivType == 1) {
                    if (actyp >= 1) {
                        actyp = 0;
                        if (propusk >= Spedanim) {
                            propusk = 0;
                            return;
                        } else {
                            propusk++;
                        }
                    } else {
                        actyp++;
                        return;
                    }
                } else {
                    if (propusk >= Spedanim) {
                        propusk = 0;
                        return;
                    } else {
                        propusk++;
                    }
                }

                AnimFish++;
            } else {
                // если в плавании
                if (TurnLeft || TurnRingt) {
                    FlnextIter = true;
                } else {
                    // A finished frame cycle loops back to frame 1, or asks NextIterat for the
                    // next leg once the leg is used up or a turn has played.
                    if (DvigFish > MaxDvigFish) {
                        FlnextIter = true;
                    } else {
                        AnimFish = 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void DrawFish(Canvas cnv) {
        try {
            // Frames are 1-based; the clamp writes back to AnimFish and keeps index AnimFish - 1
            // within 0 to 19.
            if (AnimFish > 20) {
                AnimFish = 20;
            }
            if (WorkBitmap.BITM_FISH[TypeFish][AnimType][AnimFish - 1] != null) {
                // Above zoom 1, the matrix scales the bitmap about its origin and then moves it to
                // the fish position; at 1 or below, it is drawn at natural size.
                if (ZumFish > 1) {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(KordWeiFish, KordHeiFish);
                    matrix.preScale(ZumFish, ZumFish);
                    cnv.drawBitmap(WorkBitmap.BITM_FISH[TypeFish][AnimType][AnimFish - 1], matrix, null);
                } else
                    cnv.drawBitmap(WorkBitmap.BITM_FISH[TypeFish][AnimType][AnimFish - 1], KordWeiFish, KordHeiFish, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
