/*
 * Turns timestamps into Chinese display strings: relative ages such as minutes or days ago, today
 * and yesterday labels, a remaining-time countdown, and fixed date patterns. Some methods take
 * seconds and others take milliseconds. The relative ones compare against
 * System.currentTimeMillis(), so their output depends on when they are called. getStandardDate2
 * and getStandardDate hand older times to the fixed-pattern formatters. Each formatter is a new
 * SimpleDateFormat in the default locale and time zone, so calls share no state.
 */
package com.jalvovan.tbr.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {


    /**
     * 将秒级时间戳转换成需要的格式
     */
    public static String getStandardDate2(Long time) {
        StringBuffer sb = new StringBuffer();
        // t is the elapsed time in milliseconds; a future timestamp makes it negative, which sends
        // it down to the plain HH:mm branch.
        long t = System.currentTimeMillis() - (time * 1000);
        long elapsedHours = (long) Math.ceil(t / 60 / 60 / 1000.0f);// 将毫秒转换成小时，并向上取整
        long elapsedDays = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);// 将毫秒转换成天数
        // For example, an elapsed time of 2.5 days gives elapsedDays = 3 and months = 1, which is the
        // "前天" branch.
        long months = elapsedDays - 2;
        // months above 1 means elapsedDays of 4 or more, shown as MM-dd HH:mm by passing the
        // seconds value to getDateToTime2.
        if (months > 1) {
            sb.append(getDateToTime2(time));
        } else if (months > 0) {
            sb.append("前天 " + gettoTime(time * 1000));
        } else {
            // Example: 23.5 hours ago ceils to 24 hours, so it gets the 昨天 prefix; 23 hours or
            // less shows only HH:mm.
            if (elapsedHours - 1 > 0) {
                if (elapsedHours >= 24) {
                    sb.append("昨天 " + gettoTime(time * 1000));
                } else {
                    sb.append(gettoTime(time * 1000));
                }
            } else {
                sb.append(gettoTime(time * 1000));
            }
        }
        return sb.toString();
    }


    public static String handleDate(long time) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";


        Date currentDate = new Date(time * 1000);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so diff counts calendar
        // days rather than 24-hour spans.
        currentDate = formatter.parse(formatter.format(currentDate));

        Date today = formatter.parse(formatter.format(new Date()));

        // Example: 23:00 yesterday, seen at 01:00 today, gives midnights one day apart, so diff is
        // 1 and the result is 昨天 23:00.
        long diff = (today.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24);//得到两者相差天数


        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // diff below 1 also catches timestamps after today, which are labelled 今天.
        if (diff < 1) {
            result = "今天 " + format.format(new Date(time * 1000));
        } else if (diff == 1) {
            result = "昨天 " + format.format(new Date(time * 1000));
        } else {
            result = formatter2.format(new Date(time * 1000));
        }

        return result;
    }


    /**
     * Same as handleDate, but time is already in milliseconds.
     */
    public static String handleDate_Chat(long time) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";


        Date currentDate = new Date(time);
        currentDate = formatter.parse(formatter.format(currentDate));

        Date today = formatter.parse(formatter.format(new Date()));

        long diff = (today.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24);//得到两者相差天数


        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (diff < 1) {
            result = "今天 " + format.format(new Date(time));
        } else if (diff == 1) {
            result = "昨天 " + format.format(new Date(time));
        } else {
            result = formatter2.format(new Date(time));
        }

        return result;
    }


    /**
     * Takes seconds.
     */
    public static String getStandardDate(Long timestr) {

        StringBuffer sb = new StringBuffer();

        long time = System.currentTimeMillis();

        // t2 is the elapsed time in milliseconds; minutes holds t2 / 60, so dividing it by 1000
        // gives whole elapsed minutes and dividing by 60000 gives whole elapsed hours.
        long t2 = time - timestr * 1000;

        long seconds = t2 / 1000;
        long minutes = t2 / 60;
        long elapsedMinutes = (long) (minutes / 1000.0f);
        long elapsedHours = (long) (minutes / 60 / 1000.0f);
        long elapsedDays = (long) (t2 / 24 / 60 / 60 / 1000.0f);

        // Only 4 or more elapsed days enter here: up to 7 days shows the count with 天前, and beyond
        // 7 days shows the yyyy年MM月dd日 date.
        if (elapsedDays - 2 > 1) {

            if (elapsedDays > 7) {
                sb.append(getDateToTime(timestr * 1000));
            } else {
                sb.append(elapsedDays + "天前");
            }

        } else {

            if (elapsedHours - 1 > 0) {
                // Reached with 1 to 3 elapsed days, so the day count is shown instead of the
                // hours.
                if (elapsedHours >= 24) {
                    sb.append(elapsedDays + "天");
                } else {
                    sb.append(elapsedHours + "小时");
                }
            } else if (elapsedMinutes - 1 > 0) {

                // Example: 90 minutes ago gives elapsedHours 1, which fails the hour test, and
                // elapsedMinutes 90, so 1小时 is appended.
                if (elapsedMinutes >= 60) {
                    sb.append("1小时");
                } else {
                    sb.append(elapsedMinutes + "分钟");
                }

            } else if (seconds - 1 > 0) {
                // Elapsed times of 60 to 119 seconds have elapsedMinutes 1 and land in this
                // branch; only exactly 60 seconds shows 1分钟, and the rest show 刚刚.
                if (seconds == 60) {
                    sb.append("1分钟");
                } else {
                    sb.append("刚刚");
                }
            } else {
                sb.append("刚刚");
            }
        }
        // Every result except 刚刚, or one holding 昨天 or 前天, gets 前 appended, so 5分钟 becomes 5分钟前.
        if (!sb.toString().equals("刚刚") && !sb.toString().contains("昨天") && !sb.toString().contains("前天")) {
            sb.append("前");
        }
        return sb.toString();
    }


    /**
     * 1个月内显示几天前
     * 1个月后显示31天前
     */
    public static String getHomeItemTime(Long timestr) {

        StringBuffer sb = new StringBuffer();

        long time = System.currentTimeMillis();

        // Same arithmetic as getStandardDate, but hours holds elapsed minutes, days holds elapsed
        // hours and months holds elapsed days.
        long t2 = time - timestr * 1000;

        long seconds = (long) (t2 / 1000);
        long minutes = (long) (t2 / 60);
        long hours = (long) (minutes / 1000.0f);
        long days = (long) (minutes / 60 / 1000.0f);
        long months = (long) (t2 / 24 / 60 / 60 / 1000.0f);

        // 4 or more elapsed days print the count with 天前, capped at 31天前 once more than 31 days
        // have passed.
        if (months - 2 > 1) {

            if (months > 31) {
                sb.append("31天前");
            } else {
                sb.append(months + "天前");
            }

        } else {

            if (days - 1 > 0) {
                if (days >= 24) {
                    // months is the elapsed day count here, from 1 to 3.
                    sb.append(months + "天");
                } else {
                    sb.append(days + "小时");
                }
            } else if (hours - 1 > 0) {

                if (hours >= 60) {
                    sb.append("1小时");
                } else {
                    sb.append(hours + "分钟");
                }

            } else if (seconds - 1 > 0) {
                if (seconds == 60) {
                    sb.append("1分钟");
                } else {
                    sb.append("刚刚");
                }
            } else {
                sb.append("刚刚");
            }
        }
        if (!sb.toString().equals("刚刚") && !sb.toString().contains("昨天") && !sb.toString().contains("前天")) {
            sb.append("前");
        }
        return sb.toString();
    }


    public static String getDateToStrings(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(dateTime);
    }

    // MM 月 dd 日 HH:mm
    public static String getDateToString(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(dateTime);
    }

    // yyyy 年 MM 月 dd 日
    public static String getDateToTime(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(dateTime);
    }

    /**
     * 秒级时间戳转换为 月-日 时:分
     */
    public static String getDateToTime2(long date) {
        // Unlike the other formatters, this one takes seconds and scales them to milliseconds
        // itself.
        date = date * 1000;
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(dateTime);
    }

    // yyyy-MM-dd
    public static String getDateToTimes(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(dateTime);
    }

    // HH:mm
    public static String gettoTime(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(dateTime);
    }

    // MM-dd
    public static String getDayMonth(long date) {
        Date dateTime = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(dateTime);
    }

    // 计算指定日期与当前日期相比的情况
    public String setinday(long time) {
        String str = "";
        long secondsToMonth = 2592000L;
        long secondsToDay = 86400L;
        try {
            //得到相差的秒数
            long l = (System.currentTimeMillis() - time * 1000) / 1000;
            l = Math.abs(l);
            //得到相差的月份
            long month = l / secondsToMonth;
            //得到相差的天数
            long day = l / secondsToDay;
            Long day2 = day;
            //得到相差的小时
            long hour = (l - day2 * secondsToDay) / 3600;
            long min = (l - day * secondsToDay - hour * 3600) / 60;

            if (day > 0) {
                str = "还剩余" + day + "天";
            } else if (hour > 0) {
                str = "还剩余" + hour + "小时";
            } else {
                str = "还剩余" + min + "分钟";
            }
            return str;
        } catch (Exception e) {
            // On any exception the stack trace is printed and the empty string is returned.
            e.printStackTrace();
        }
        return str;
    }
}
