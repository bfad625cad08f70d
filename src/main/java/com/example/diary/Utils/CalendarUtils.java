/*
 * Turns delimited date strings into Date objects and lists every day from one date to another.
 */
package com.example.diary.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * Parts are read as year, month, day; the month is shifted to zero-based and the year to years
     * since 1900, as the Date setters require, and the time of day stays at the moment of the
     * call. The delimiter is a split regex.
     */
    public static Date getDateFromString(String date,String delimiter){
        String[] dateArr=date.split(delimiter);
        int day=Integer.parseInt(dateArr[2]);
        int month=Integer.parseInt(dateArr[1]);
        int year=Integer.parseInt(dateArr[0]);
        Date dateObj=new Date();
        dateObj.setDate(day);
        dateObj.setMonth(month-1);
        dateObj.setYear(year-1900);
        return dateObj;
    }

    /**
     * Steps one day at a time while before endDate, so equal start and end give a one-element list
     * holding endDate.
     */
    public static ArrayList<Date> getDatesInRange(Date startDate,Date endDate){
        ArrayList<Date> dates=new ArrayList<>();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(startDate);
        while(calendar.getTime().before(endDate)){
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE,1);
        }
        // The loop holds the end day already when the end carries a later time of day.
        if(dates.isEmpty()||dates.get(dates.size()-1).getDate()!=endDate.getDate()) dates.add(endDate);
        return dates;
    }
}
